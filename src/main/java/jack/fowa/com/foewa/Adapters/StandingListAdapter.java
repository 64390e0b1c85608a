/*
 * Builds the league table list: each row shows the team's rank, flag, name, and its played, win,
 * draw, loss, goals-for, goals-against, goal-difference and points figures. Rows are inflated in a
 * day or night layout only when no recycled view is given, and a ViewHolder tag keeps their child
 * views. Every bind reloads the flag through Glide and refills all ten text fields from the list
 * entry. With the app language "en", raw values and the English team name are shown. Otherwise
 * digits go through changeMyanmarNumber and the Myanmar name is used, with a further Rabbit.uni2zg
 * conversion when MDetect doesn't report Unicode.
 */
package jack.fowa.com.foewa.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jack.fowa.com.foewa.Model.Standing;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class StandingListAdapter extends BaseAdapter {

    /**
     * Read directly on each call and not copied; row order is taken as table order, because rank
     * comes from the index.
     */
    private List<Standing.StandingList> standingList;
    private LayoutInflater inflater;
    private Activity activity;
    private Lib lib;

    public StandingListAdapter(List<Standing.StandingList> standingList, Activity activity) {
        this.standingList = standingList;
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        lib = new Lib(activity);
        // Must precede getView, which checks MDetect.INSTANCE.isUnicode() on every bind.
        MDetect.INSTANCE.init(activity);
    }

    @Override
    public int getCount() {
        return standingList.size();
    }

    @Override
    public Object getItem(int position) {
        return standingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            viewHolder = new ViewHolder();
            // The theme is checked only here, when a new row is inflated, so a reused row keeps
            // its original day or night layout.
            convertView = inflater.inflate(lib.getData("fw_theme").equals("DARK") ? R.layout.standing_list_cell_night : R.layout.standing_list_cell_day, parent, false);
            viewHolder.pos = convertView.findViewById(R.id.std_team_cell_pos);
            viewHolder.img = convertView.findViewById(R.id.std_team_cell_img);
            viewHolder.name = convertView.findViewById(R.id.std_team_cell_name);
            viewHolder.p = convertView.findViewById(R.id.std_team_cell_play);
            viewHolder.w = convertView.findViewById(R.id.std_team_cell_win);
            viewHolder.d = convertView.findViewById(R.id.std_team_cell_draw);
            viewHolder.l = convertView.findViewById(R.id.std_team_cell_loss);
            viewHolder.gf = convertView.findViewById(R.id.std_team_cell_gf);
            viewHolder.ga = convertView.findViewById(R.id.std_team_cell_ga);
            viewHolder.gd = convertView.findViewById(R.id.std_team_cell_gd);
            viewHolder.pts = convertView.findViewById(R.id.std_team_cell_pts);
            convertView.setTag(viewHolder);

        }

        viewHolder = (ViewHolder) convertView.getTag();
        // Built anew for every row; it decodes as RGB_565, center-crops, and shows tnp while the
        // flag is loading.
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
                .placeholder(R.drawable.tnp)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity)
                .load(Lib.getTeamFlag(Integer.parseInt(standingList.get(position).getTeam_id())))
                .apply(options)
                .into(viewHolder.img);

        // The Unicode check only matters outside English, because the "en" side of each expression
        // below displays the stored value unchanged.
        if (MDetect.INSTANCE.isUnicode()) {
            // Rank is the list index plus one, so index 0 shows "1", or the Myanmar digit for 1 in
            // other languages.
            viewHolder.pos.setText(Lib.getLanguage(activity).equals("en") ? String.valueOf(position + 1) : lib.changeMyanmarNumber(String.valueOf(position + 1)));
            viewHolder.name.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getTeam_en() : standingList.get(position).getTeam_mm());
            // The stats are already strings, and they are shown as given or digit-converted
            // without any numeric parsing.
            viewHolder.p.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getMatch_play() : lib.changeMyanmarNumber(standingList.get(position).getMatch_play()));
            viewHolder.w.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getWin() : lib.changeMyanmarNumber(standingList.get(position).getWin()));
            viewHolder.d.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getDraw() : lib.changeMyanmarNumber(standingList.get(position).getDraw()));
            viewHolder.l.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getLoss() : lib.changeMyanmarNumber(standingList.get(position).getLoss()));
            viewHolder.gf.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getGoal_for() : lib.changeMyanmarNumber(standingList.get(position).getGoal_for()));
            viewHolder.ga.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getGoal_allow() : lib.changeMyanmarNumber(standingList.get(position).getGoal_allow()));
            viewHolder.gd.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getGoal_difference() : lib.changeMyanmarNumber(standingList.get(position).getGoal_difference()));
            viewHolder.pts.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getPoints() : lib.changeMyanmarNumber(standingList.get(position).getPoints()));
        } else {
            // The same fields as the Unicode branch, with each non-English value then passed
            // through Rabbit.uni2zg; the digits are converted before the font conversion.
            viewHolder.pos.setText(Lib.getLanguage(activity).equals("en") ? String.valueOf(position + 1) : Rabbit.uni2zg(lib.changeMyanmarNumber(String.valueOf(position + 1))));
            viewHolder.name.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getTeam_en() : Rabbit.uni2zg(standingList.get(position).getTeam_mm()));
            viewHolder.p.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getMatch_play() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getMatch_play())));
            viewHolder.w.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getWin() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getWin())));
            viewHolder.d.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getDraw() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getDraw())));
            viewHolder.l.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getLoss() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getLoss())));
            viewHolder.gf.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getGoal_for() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getGoal_for())));
            viewHolder.ga.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getGoal_allow() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getGoal_allow())));
            viewHolder.gd.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getGoal_difference() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getGoal_difference())));
            viewHolder.pts.setText(Lib.getLanguage(activity).equals("en") ? standingList.get(position).getPoints() : Rabbit.uni2zg(lib.changeMyanmarNumber(standingList.get(position).getPoints())));
        }
        return convertView;
    }

    /**
     * Caches the eleven child views so that rebinding a reused row needs no lookups.
     */
    private class ViewHolder {
        private TextView p, w, d, l, gf, ga, gd, pts, name, pos;
        private ImageView img;
    }

}
