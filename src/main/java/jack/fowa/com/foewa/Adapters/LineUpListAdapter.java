/*
 * Fills one row per lineup entry in a list view, showing the player's shirt number, position
 * label, name and photo. The constructor caches the inflater and a Lib helper from the activity
 * and initialises MDetect, which getView later queries for every row. getView inflates a day or
 * night layout only when it has no recycled view, stores the looked-up child views in a ViewHolder
 * tag, and then rebinds every field from the list for the requested position. Text is localised on
 * each bind: digits follow the app language, and position labels follow the device's Unicode
 * detection.
 */
package jack.fowa.com.foewa.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import jack.fowa.com.foewa.Model.LineUp;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class LineUpListAdapter extends BaseAdapter {

    /**
     * Backing data read directly by getCount, getItem and getView; the list isn't copied, so later
     * changes to it show on the next redraw.
     */
    private List<LineUp.LineUpList> playerList;
    private LayoutInflater inflater;
    private Activity activity;
    private Lib lib;

    public LineUpListAdapter(List<LineUp.LineUpList> playerList, Activity activity) {
        this.playerList = playerList;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        lib = new Lib(activity);
        // Must run before getView, because each position label depends on
        // MDetect.INSTANCE.isUnicode().
        MDetect.INSTANCE.init(activity);
    }

    @Override
    public int getCount() {
        return playerList.size();
    }

    @Override
    public Object getItem(int position) {
        return playerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The "fw_theme" setting is read only when a new row is inflated, so rows reused by
            // the list keep the layout picked when they were first created.
            convertView = inflater.inflate(lib.getData("fw_theme").equals("DARK") ? R.layout.lineup_list_cell_night : R.layout.lineup_list_cell_day, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.lineup_no = convertView.findViewById(R.id.lineup_no);
            viewHolder.lineup_pos = convertView.findViewById(R.id.lineup_pos);
            viewHolder.lineup_player_img = convertView.findViewById(R.id.lineup_player_img);
            viewHolder.lineup_player_name = convertView.findViewById(R.id.lineup_player_name);
            convertView.setTag(viewHolder);
        }

        // Read back from the tag in both cases, so a fresh row and a recycled row follow the same
        // binding path below.
        viewHolder = (ViewHolder) convertView.getTag();
        // A null name falls back to the unknown_referee string rather than leaving the text from
        // the row's previous use.
        viewHolder.lineup_player_name.setText(playerList.get(position).getPlayer_name() != null ? playerList.get(position).getPlayer_name() : activity.getString(R.string.unknown_referee));
        if (Lib.getLanguage(activity).equals("en")) {
            viewHolder.lineup_no.setText(playerList.get(position).getNumber() != null ? playerList.get(position).getNumber() : "");
        } else {
            // Any language other than "en" gets its digits through changeMyanmarNumber, and a null
            // number becomes an empty string first.
            viewHolder.lineup_no.setText(lib.changeMyanmarNumber(playerList.get(position).getNumber() != null ? playerList.get(position).getNumber() : ""));
        }

        // String.valueOf turns a null position into "null", which matches no case and so reaches
        // the default branch.
        switch (String.valueOf(playerList.get(position).getPosition())) {
            case "G":
                // On devices not detected as Unicode, the label is passed through Rabbit.uni2zg
                // before display; the four cases below follow the same pattern.
                viewHolder.lineup_pos.setText(MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.G) : Rabbit.uni2zg(activity.getString(R.string.G)));
                break;
            case "D":
                viewHolder.lineup_pos.setText(MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.D) : Rabbit.uni2zg(activity.getString(R.string.D)));
                break;
            case "M":
                viewHolder.lineup_pos.setText(MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.M) : Rabbit.uni2zg(activity.getString(R.string.M)));
                break;
            case "F":
                viewHolder.lineup_pos.setText(MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.F) : Rabbit.uni2zg(activity.getString(R.string.F)));
                break;
            case "A":
                viewHolder.lineup_pos.setText(MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.A) : Rabbit.uni2zg(activity.getString(R.string.A)));
                break;
            default:
                // Clears the label for unknown codes, so a recycled row doesn't keep the previous
                // player's position.
                viewHolder.lineup_pos.setText("");
        }

        // The referee drawable is used both while the image loads and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.referee)
                .error(R.drawable.referee)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity)
                .load(Lib.getPersonImg(Integer.parseInt(playerList.get(position).getPlayer_id() != null ? playerList.get(position).getPlayer_id() : "0")))
                .apply(options)
                .into(viewHolder.lineup_player_img);
        return convertView;
    }

    /**
     * Holds the child views found at inflation time so rebinding avoids repeated findViewById
     * calls.
     */
    private class ViewHolder {
        private TextView lineup_no, lineup_player_name, lineup_pos;
        private CircleImageView lineup_player_img;
    }
}
