/*
 * Lists leagues with a flag and a localized name, and supports text search through a Filter. Two
 * references are kept: leagueFilterList is the full list given to the constructor and the source
 * every search scans, while leagueList is what getCount, getItem and getView read. Each filter
 * result replaces leagueList, and the view is then redrawn. A name is English when Lib.getLanguage
 * returns "en" and Myanmar otherwise, converted to Zawgyi when MDetect reports no Unicode support.
 */
package jack.fowa.com.foewa.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;

import jack.fowa.com.foewa.Model.League;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.ArrayList;
import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class LeagueListAdapter extends BaseAdapter implements Filterable {

    /**
     * Both fields start as the same list. Only leagueList is replaced by filtering, so the full
     * set stays available for later searches and for an empty query.
     */
    private List<League> leagueList, leagueFilterList;
    private LayoutInflater inflater;
    private CustomFilter filter;
    private Activity activity;
    private Lib lib;

    public LeagueListAdapter(List<League> leagueList, Activity activity) {
        this.leagueList = leagueList;
        this.leagueFilterList = leagueList;
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        lib = new Lib(activity);
        MDetect.INSTANCE.init(activity);
    }

    @Override
    public int getCount() {
        return leagueList.size();
    }

    @Override
    public Object getItem(int i) {
        return leagueList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View v, ViewGroup vg) {
        ViewHolder holder;
        if (v == null) {
            // The theme is read only when a cell is inflated, so recycled cells keep their first
            // layout.
            v = inflater.inflate((lib.getData("fw_theme").equals("DARK") ? R.layout.league_list_cell_night : R.layout.league_list_cell_day), vg, false);
            holder = new ViewHolder();
            holder.leagueImg = v.findViewById(R.id.standing_league_img);
            holder.leagueName = v.findViewById(R.id.standing_league_name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Flag codes go to FlagImageView as country codes, with gb-eng rewritten to gb_eng. Every
        // other code passes unchanged.
        holder.leagueImg.setCountryCode(leagueList.get(pos).getFlag().replace("gb-eng", "gb_eng"));
        if (MDetect.INSTANCE.isUnicode())
            holder.leagueName.setText(Lib.getLanguage(activity).equals("en") ? leagueList.get(pos).getLen() : leagueList.get(pos).getLmm());
        else
            holder.leagueName.setText(Lib.getLanguage(activity).equals("en") ? leagueList.get(pos).getLen() : Rabbit.uni2zg(leagueList.get(pos).getLmm()));
        return v;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused afterwards.
        if(filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    private class ViewHolder {
        FlagImageView  leagueImg;
        TextView  leagueName;
    }


     class CustomFilter extends Filter {
         @Override
         protected FilterResults performFiltering(CharSequence constraint) {
             FilterResults results = new FilterResults();
             // The query is upper-cased and matched against the English name and the Myanmar name,
             // each on its own: for "Premier League", "LEAGUE" matches.
             if(constraint != null && constraint.length() > 0) {
                 constraint = constraint.toString().toUpperCase();
                 ArrayList<League> filters = new ArrayList<>();
                 for(int i=0;i<leagueFilterList.size();i++) {
                     if (leagueFilterList.get(i).getLen().toUpperCase().contains(constraint) || leagueFilterList.get(i).getLmm().toUpperCase().contains(constraint)) {
                         // Each match is copied into a new League built from six of its fields, so
                         // the filtered list holds different instances from the full list.
                         filters.add(new League(leagueFilterList.get(i).getSpm_id(),leagueFilterList.get(i).getSid(),leagueFilterList.get(i).getCountry(),leagueFilterList.get(i).getLmm(),leagueFilterList.get(i).getLen(),leagueFilterList.get(i).getFlag()));
                     }
                 }
                 results.count = filters.size();
                 results.values = filters;
             } else {
                 // An empty or null query returns the full list itself, which restores the
                 // unfiltered view.
                 results.count = leagueFilterList.size();
                 results.values = leagueFilterList;
             }
             return results;
         }

         @Override
         protected void publishResults(CharSequence constraint, FilterResults results) {
             // Android runs performFiltering on a worker thread and publishResults on the UI
             // thread. The list is therefore swapped here, just before notifyDataSetChanged
             // redraws.
             leagueList = (List<League>) results.values;
             notifyDataSetChanged();
        }
    }
}
