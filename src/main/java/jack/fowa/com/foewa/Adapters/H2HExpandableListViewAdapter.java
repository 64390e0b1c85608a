/*
 * Feeds an ExpandableListView with head-to-head results. Each H2H in the list is a group whose
 * header shows its title, and each entry of its getData() list is a child row showing both teams'
 * names and flags, the score and the date. Both row kinds reuse recycled views through holder
 * objects kept in the view tag. Text follows the language value lib returns for the
 * pref_key_languages key. When MDetect reports that the device does not render Unicode, Myanmar
 * text is converted to Zawgyi with Rabbit.uni2zg before display. Flags load asynchronously through
 * Glide with one shared set of request options.
 */
package jack.fowa.com.foewa.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jack.fowa.com.foewa.Model.H2H;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class H2HExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private List<H2H> h2hList;
    private LayoutInflater inflater;
    /**
     * Every flag load shares these options: the tnp drawable shows while loading and on failure,
     * and the disk cache keeps the decoded resource rather than the source data.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.tnp)
            .error(R.drawable.tnp)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    private Lib lib;

    public H2HExpandableListViewAdapter(List<H2H> h2HList, Activity activity) {
        this.h2hList = h2HList;
        this.activity = activity;
        // This one Lib instance serves every language and theme lookup and every date format in
        // both view methods.
        lib = new Lib(activity);
        // MDetect is initialised here because both view methods read isUnicode later.
        MDetect.INSTANCE.init(activity);
        try {
            inflater = activity.getLayoutInflater();
        } catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getGroupCount() {
        return h2hList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children come straight from the group's data list, so a group whose list is empty shows
        // only its header.
        return h2hList.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return h2hList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return h2hList.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in each group, so an id identifies a row only together with
        // its group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            // Headers always use the night layout, whatever fw_theme holds. The holder caches the
            // header TextView so a recycled view skips findViewById.
            view = inflater.inflate(R.layout.details_h2h_list_header_night, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.header = view.findViewById(R.id.details_h2h_list_header);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        ((ExpandableListView) parent).expandGroup(groupPosition);
        if(MDetect.INSTANCE.isUnicode()){
            groupViewHolder.header.setText(h2hList.get(groupPosition).getTitle(lib.getData(activity.getString(R.string.pref_key_languages))));
        } else {
            groupViewHolder.header.setText(Rabbit.uni2zg(h2hList.get(groupPosition).getTitle(lib.getData(activity.getString(R.string.pref_key_languages)))));
        }
        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            // The theme is read only when a new cell is inflated. A recycled cell keeps the layout
            // it was created with, even if fw_theme has changed since.
            view = inflater.inflate((lib.getData("fw_theme").equals("DARK") ? R.layout.details_h2h_list_cell_night : R.layout.details_h2h_list_cell_day), parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.home_text = view.findViewById(R.id.details_h2h_home_text);
            childViewHolder.home_img = view.findViewById(R.id.details_h2h_home_image);
            childViewHolder.goal_text = view.findViewById(R.id.details_h2h_view_1);
            childViewHolder.date_text = view.findViewById(R.id.details_h2h_view_2);
            childViewHolder.away_text = view.findViewById(R.id.details_h2h_away_text);
            childViewHolder.away_img = view.findViewById(R.id.details_h2h_away_image);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        // getHid and getAid must hold integer strings, or parseInt throws NumberFormatException
        // before Glide is reached. Loading into the holder's ImageView replaces any earlier
        // request made for that recycled view.
        Glide.with(activity).load(Lib.getTeamFlag(Integer.parseInt(h2hList.get(groupPosition).getData().get(childPosition).getHid()))).apply(options).into(childViewHolder.home_img);
        Glide.with(activity).load(Lib.getTeamFlag(Integer.parseInt(h2hList.get(groupPosition).getData().get(childPosition).getAid()))).apply(options).into(childViewHolder.away_img);
        if (MDetect.INSTANCE.isUnicode()) {
            // The English fields are used only when the language value equals exactly "en". Any
            // other value, including "EN", picks the Myanmar fields.
            childViewHolder.home_text.setText(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")
                    ? h2hList.get(groupPosition).getData().get(childPosition).getH_en()
                    : h2hList.get(groupPosition).getData().get(childPosition).getHmm());

            childViewHolder.away_text.setText(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")
                    ? h2hList.get(groupPosition).getData().get(childPosition).getAen()
                    : h2hList.get(groupPosition).getData().get(childPosition).getAmm());

            // The date is formatted with the pattern dd-MM-yyyy in both branches, whatever the
            // language.
            childViewHolder.date_text.setText(lib.getDate(h2hList.get(groupPosition).getData().get(childPosition).getTime() , "dd-MM-yyyy"));

            // The score is home goals, then " - ", then away goals: 2 and 1 give "2 - 1". For a
            // language other than English, the whole string is passed through changeMyanmarNumber.
            childViewHolder.goal_text.setText(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")
                    ? h2hList.get(groupPosition).getData().get(childPosition).getHg() + " - " + h2hList.get(groupPosition).getData().get(childPosition).getAg()
                    : lib.changeMyanmarNumber(h2hList.get(groupPosition).getData().get(childPosition).getHg() + " - " + h2hList.get(groupPosition).getData().get(childPosition).getAg()));

        } else {
            // This branch makes the same choices as the Unicode branch, but each Myanmar string is
            // converted to Zawgyi. English names and the date are shown unconverted.
            childViewHolder.home_text.setText(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")
                    ? h2hList.get(groupPosition).getData().get(childPosition).getH_en()
                    : Rabbit.uni2zg(h2hList.get(groupPosition).getData().get(childPosition).getHmm()));
            childViewHolder.away_text.setText(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")
                    ? h2hList.get(groupPosition).getData().get(childPosition).getAen()
                    : Rabbit.uni2zg(h2hList.get(groupPosition).getData().get(childPosition).getAmm()));
            childViewHolder.date_text.setText(lib.getDate(h2hList.get(groupPosition).getData().get(childPosition).getTime() , "dd-MM-yyyy"));
            childViewHolder.goal_text.setText(lib.getData(activity.getString(R.string.pref_key_languages)).equals("en")
                    ? h2hList.get(groupPosition).getData().get(childPosition).getHg() + " - " + h2hList.get(groupPosition).getData().get(childPosition).getAg()
                    : Rabbit.uni2zg(lib.changeMyanmarNumber(h2hList.get(groupPosition).getData().get(childPosition).getHg() + " - " + h2hList.get(groupPosition).getData().get(childPosition).getAg())));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A holder caches a row's views in its tag, so each inflated view is searched with
     * findViewById only once.
     */
    private class GroupViewHolder {
        private TextView header;

    }

    private class ChildViewHolder {
        private TextView goal_text, home_text, away_text, date_text;
        private ImageView home_img, away_img;
    }
}
