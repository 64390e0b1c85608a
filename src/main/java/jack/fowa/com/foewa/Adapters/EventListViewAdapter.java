/*
 * Feeds a list view with one row per match event, drawing each event in either a left-hand home
 * block or a right-hand away block of a day or night row layout. getView inflates a row only when
 * the list view offers no recycled one, caches the row's child views in a ViewHolder stored as the
 * view tag, then picks the block by comparing the event's team id with the home and away ids given
 * to the constructor. Inside the chosen block, a switch on the event type decides which icon, name
 * lines and score lines are shown and how they are coloured. Theme and language settings are read
 * through Lib while binding, and the constructor initialises MDetect before any row asks it
 * whether text is Unicode.
 */
package jack.fowa.com.foewa.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jack.fowa.com.foewa.Model.DetailEvents;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

/**
 * Row positions map one to one onto detailEventsList, so getCount, getItem and getItemId read the
 * list directly and keep no index of their own.
 */
public class EventListViewAdapter extends BaseAdapter {

    /**
     * Events in display order; each entry supplies the team id, type, minute, result string and
     * player names that getView reads. The adapter only reads this list and never changes it.
     */
    private List<DetailEvents.DataList> detailEventsList;
    /**
     * Taken from the activity once. If getting it throws, the exception is printed and this field
     * stays null.
     */
    private LayoutInflater inflater;
    /**
     * Source of string and colour resources, and the context handed to Lib and MDetect.
     */
    private Activity activity;
    /**
     * Used for stored settings (getData with the "fw_theme" key and with the language key) and for
     * changeMyanmarNumber when the language is not "en".
     */
    private Lib lib;
    /**
     * Kept as strings and parsed with Integer.parseInt on every getView call. A value that is not
     * a plain integer makes parseInt throw inside getView's try block, so that row is returned
     * without its event drawn.
     */
    private String home_id,away_id;
    /**
     * Besides storing its arguments, the constructor runs MDetect.INSTANCE.init, which must happen
     * before getView reaches MDetect.INSTANCE.isUnicode in the assist and own-goal labels.
     */
    public EventListViewAdapter(List<DetailEvents.DataList> detailEventsList, Activity activity, String home_id,
                                String away_id) {
        this.detailEventsList = detailEventsList;
        this.activity = activity;
        try {
            // A failure here is printed rather than thrown, so it does not stop the rest of the
            // constructor from running.
            inflater = activity.getLayoutInflater();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Built once and shared by every getView call for theme, language and digit conversion.
        lib = new Lib(activity);
        this.home_id = home_id;
        this.away_id = away_id;
        // Prepares MDetect once per adapter so that later isUnicode calls in the goal and own-goal
        // cases have a result to give.
        MDetect.INSTANCE.init(activity);
    }
    /**
     * View Holder inner class
     *
     */
    private class ViewHolder{
        /**
         * Home-side (left) and away-side (right) copies of the same text widgets: the minute, the
         * first and second name lines, and the two halves of the score.
         */
        private TextView minute_left,minute_right,soccer_1_left,soccer_1_right,soccer_2_left,soccer_2_right,home_goal_left
        ,home_goal_right,away_goal_left,away_goal_right;
        /**
         * Left and right icon slots. goal_* shows the event icon (ball, penalty, missed penalty or
         * card); in_* and out_* are made visible only for substitutions and hidden in every other
         * case.
         */
        private ImageView goal_left,goal_right,in_left,in_right,out_left,out_right;
        /**
         * Containers for the two halves. For an event whose team matches home_id or away_id, one
         * is set visible and the other gone.
         */
        private RelativeLayout home,away;
    }
    @Override
    public int getCount() {
        return detailEventsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the DataList entry as a plain Object; callers must cast it back to
        // DetailEvents.DataList.
        return detailEventsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a list slot, not a particular event, and
        // it changes if the list is reordered.
        return position;
    }

    /**
     * ResourceType is suppressed because colour resources are read with getString below.
     * SetTextI18n covers the concatenated setText calls, and ViewHolder covers the inflate calls.
     */
    @SuppressLint({"ViewHolder", "SetTextI18n", "ResourceType"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a row this adapter built earlier for another position; it is
        // rebound rather than inflated again.
        View v = convertView;
        final ViewHolder viewHolder;
        // Only a fresh row pays for inflation and the findViewById lookups; every later bind
        // reuses them through the tag.
        if(v==null){
            // The theme is read only when a row is inflated, so a recycled row keeps the day or
            // night layout it was built with. Passing parent with attachToRoot false lets the
            // row's layout params resolve against the list without adding it to the list.
            v = lib.getData("fw_theme").equals("DARK")?inflater.inflate(R.layout.details_facts_list_cell_night, parent,
                    false):inflater.inflate(R.layout.details_facts_list_cell_day, parent, false);
            // Both layouts must define every id looked up below. A missing id would leave that
            // holder field null and make the first setter on it throw inside the try block.
            viewHolder = new ViewHolder();
            /********* Load attribute  ***********/
            viewHolder.minute_left=v.findViewById(R.id.details_facts_minute_left);
            viewHolder.minute_right=v.findViewById(R.id.details_facts_minute_right);
            viewHolder.goal_left=v.findViewById(R.id.details_facts_goal_left);
            viewHolder.goal_right=v.findViewById(R.id.details_facts_goal_right);
            viewHolder.soccer_1_left=v.findViewById(R.id.details_facts_soccer1_left);
            viewHolder.soccer_1_right=v.findViewById(R.id.details_facts_soccer1_right);
            viewHolder.soccer_2_left=v.findViewById(R.id.details_facts_soccer2_left);
            viewHolder.soccer_2_right=v.findViewById(R.id.details_facts_soccer2_right);
            viewHolder.home_goal_left=v.findViewById(R.id.details_facts_home_goal_left);
            viewHolder.home_goal_right=v.findViewById(R.id.details_facts_home_goal_right);
            viewHolder.away_goal_left=v.findViewById(R.id.details_facts_away_goal_left);
            viewHolder.away_goal_right=v.findViewById(R.id.details_facts_away_goal_right);
            viewHolder.in_left=v.findViewById(R.id.details_facts_in_left);
            viewHolder.in_right=v.findViewById(R.id.details_facts_in_right);
            viewHolder.out_left=v.findViewById(R.id.details_facts_out_left);
            viewHolder.out_right=v.findViewById(R.id.details_facts_out_right);
            viewHolder.home=v.findViewById(R.id.details_facts_home);
            viewHolder.away=v.findViewById(R.id.details_facts_away);
            // Storing the holder on the view is what lets the else branch skip the lookups on
            // later binds.
            v.setTag(viewHolder);
        }else{
            // The cast holds because rows reaching this adapter as convertView were inflated and
            // tagged by the branch above.
            viewHolder = (ViewHolder) v.getTag();
        }
        // Everything that parses or splits event data runs inside this try: a bad id, a null type
        // or a result with no "-" throws. The stack trace is printed, and the row is still
        // returned with whatever was set before the throw.
        try {
            // An event is drawn on the left when its team id equals the parsed home id. The home
            // and away checks are two separate ifs. If an event matches neither, the block
            // visibility stays as the recycled view had it.
            if(detailEventsList.get(position).getTeam_id()==Integer.parseInt(home_id)) {
                // Both halves are set on every bind because a recycled row may last have shown an
                // away event.
                viewHolder.home.setVisibility(View.VISIBLE);
                viewHolder.away.setVisibility(View.GONE);
                // English shows the minute as given; any other language passes it through
                // lib.changeMyanmarNumber. A tick is appended either way, so a minute of 45 reads
                // 45' in English.
                viewHolder.minute_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ? detailEventsList.get(position).getMinute() :
                        lib.changeMyanmarNumber(detailEventsList.get(position).getMinute())) + "'");
                // Each case sets the visibility of the slots it uses, because the recycled row may
                // have come from a different event type. A null type throws here and is caught
                // below. A type matching no case leaves the icon, names and score as the recycled
                // row had them.
                switch (detailEventsList.get(position).getType()) {
                    // A goal shows the ball icon and both score halves, plus a second line naming
                    // the assisting player when the event has a related player.
                    case "goal":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.goal_left.setImageResource(R.drawable.ball);
                        viewHolder.home_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_left.setVisibility(View.VISIBLE);
                        // Reading a colour resource with getString yields its '#'-prefixed hex
                        // form, which Color.parseColor turns back into a colour int. The name
                        // colour follows the "fw_theme" setting.
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        // The second line is coloured before the branch, so it is ready whether or
                        // not the assist line ends up visible.
                        viewHolder.soccer_2_left.setTextColor(Color.parseColor(activity.getString(R.color.greyWhite)));
                        // A non-null related player name is taken as an assist and gets its own
                        // line under the scorer.
                        if (detailEventsList.get(position).getRelated_player_name() != null) {
                            viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                            viewHolder.soccer_2_left.setVisibility(View.VISIBLE);
                            // A missing scorer name falls back to the details_facts_unknown_player
                            // string, as every name line in this method does.
                            viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                    .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                            // setTextSize with a plain number is in scaled pixels, so the assist
                            // line is 13sp.
                            viewHolder.soccer_2_left.setTextSize(13);
                            // The line reads "(" + assist label + " " + name + ")". When MDetect
                            // does not report Unicode, the label from resources goes through
                            // Rabbit.uni2zg first. The player name is used as given.
                            viewHolder.soccer_2_left.setText("(" + (MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.details_facts_assist) :
                                    Rabbit.uni2zg(activity.getString(R.string.details_facts_assist))) + " " + (detailEventsList.get(position)
                                    .getRelated_player_name() == null ? activity.getString(R.string.details_facts_unknown_player) :
                                    detailEventsList.get(position)
                                            .getRelated_player_name()) + ")");
                            // The scored-goal cases (goal, penalty and shootout goal) colour the
                            // score with colorAccent; the miss and own-goal cases use
                            // color_status_deleted.
                            viewHolder.home_goal_left.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                            // The result is split on "-". For "2-1", element 0 is "2", so this
                            // half reads "(2 - ", and the next line adds "1)" to give "(2 - 1)".
                            // Non-English digits go through changeMyanmarNumber one half at a
                            // time.
                            viewHolder.home_goal_left.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[0])) + " - ");
                            // Element 1 needs a "-" in the result. A result such as "2" has no
                            // element 1, so this index throws and the row keeps the half already
                            // set above.
                            viewHolder.away_goal_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[1])) + ")");
                        } else {
                            // Without an assist, only the scorer line is shown, and the score
                            // halves are filled exactly as in the assist branch.
                            viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                            viewHolder.soccer_2_left.setVisibility(View.GONE);
                            viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                    .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                            viewHolder.home_goal_left.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                            viewHolder.home_goal_left.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[0])) + " - ");
                            viewHolder.away_goal_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[1])) + ")");
                        }
                        break;
                    // A penalty uses the same layout as a goal without an assist, drawn with the
                    // penalty icon.
                    case "penalty":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.home_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.goal_left.setImageResource(R.drawable.penalty);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        viewHolder.home_goal_left.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                        viewHolder.home_goal_left.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])) + " - ");
                        viewHolder.away_goal_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                    // A missed penalty still shows the result, but with the missed_penalty icon
                    // and color_status_deleted on the score.
                    case "missed_penalty":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.home_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.goal_left.setImageResource(R.drawable.missed_penalty);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // Only home_goal_left is recoloured; away_goal_left keeps the colour its
                        // layout or an earlier bind gave it.
                        viewHolder.home_goal_left.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        viewHolder.home_goal_left.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])) + " - ");
                        viewHolder.away_goal_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                    // An own goal reuses the ball icon and adds a marker after the score rather
                    // than a second name line.
                    case "own-goal":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.goal_left.setImageResource(R.drawable.ball);
                        viewHolder.home_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // Coloured like a miss, with color_status_deleted, not like a scored goal.
                        viewHolder.home_goal_left.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        viewHolder.home_goal_left.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])) + " - ");
                        // The marker follows the closing bracket. For "2-1" the halves read "(2 -
                        // " and "1) (" + og label + ")". The label goes through Rabbit.uni2zg when
                        // MDetect does not report Unicode.
                        viewHolder.away_goal_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ") (" +
                                (MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.details_facts_og) :
                                        Rabbit.uni2zg(activity.getString(R.string.details_facts_og))) + ")");
                        break;
                    // Card events hide both score halves and the second line, leaving the icon and
                    // the booked player's name.
                    case "yellowcard":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.home_goal_left.setVisibility(View.GONE);
                        viewHolder.away_goal_left.setVisibility(View.GONE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // The icon is the only thing that sets the three card cases apart.
                        viewHolder.goal_left.setImageResource(R.drawable.yellow);
                        break;
                    // Same slots as the yellow card case, with the ry icon.
                    case "yellowred":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.home_goal_left.setVisibility(View.GONE);
                        viewHolder.away_goal_left.setVisibility(View.GONE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        viewHolder.goal_left.setImageResource(R.drawable.ry);
                        break;
                    // Same slots as the yellow card case, with the red icon.
                    case "redcard":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.home_goal_left.setVisibility(View.GONE);
                        viewHolder.away_goal_left.setVisibility(View.GONE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        viewHolder.goal_left.setImageResource(R.drawable.red);
                        break;
                    // A substitution swaps the event icon for the in and out markers and shows two
                    // name lines with no score.
                    case "substitution":
                        viewHolder.out_left.setVisibility(View.VISIBLE);
                        viewHolder.in_left.setVisibility(View.VISIBLE);
                        viewHolder.goal_left.setVisibility(View.GONE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.VISIBLE);
                        viewHolder.home_goal_left.setVisibility(View.GONE);
                        viewHolder.away_goal_left.setVisibility(View.GONE);
                        // The two lines are told apart by colour: the first takes colorAccent and
                        // the second color_status_deleted.
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                        viewHolder.soccer_2_left.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        // The first line takes player_name; an absent name shows the
                        // unknown-player string.
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString
                                (R.string.details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // The second line takes related_player_name, with the same unknown-player
                        // fallback.
                        viewHolder.soccer_2_left.setText(detailEventsList.get(position).getRelated_player_name()==null?activity
                                .getString(R.string.details_facts_unknown_player):detailEventsList.get(position).getRelated_player_name());
                        break;
                    // A shootout goal is laid out like an in-game penalty, with the same penalty
                    // icon and accent-coloured score.
                    case "pen_shootout_goal":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.home_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.goal_left.setImageResource(R.drawable.penalty);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        viewHolder.home_goal_left.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                        viewHolder.home_goal_left.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])) + " - ");
                        viewHolder.away_goal_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                    // A shootout miss matches the missed_penalty case: the same icon and the
                    // color_status_deleted score.
                    case "pen_shootout_miss":
                        viewHolder.out_left.setVisibility(View.GONE);
                        viewHolder.in_left.setVisibility(View.GONE);
                        viewHolder.goal_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_left.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_left.setVisibility(View.GONE);
                        viewHolder.home_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_left.setVisibility(View.VISIBLE);
                        viewHolder.goal_left.setImageResource(R.drawable.missed_penalty);
                        viewHolder.soccer_1_left.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_left.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        viewHolder.home_goal_left.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        viewHolder.home_goal_left.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])) + " - ");
                        viewHolder.away_goal_left.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                }
            }
            // The away check runs even when the home check matched. If home_id and away_id parse
            // to the same number, both blocks are bound and this branch's visibility settings are
            // the ones left standing.
            if(detailEventsList.get(position).getTeam_id()==Integer.parseInt(away_id)) {
                // Mirror of the home branch: the right half is shown and the left hidden, since
                // the recycled row may have shown a home event.
                viewHolder.home.setVisibility(View.GONE);
                viewHolder.away.setVisibility(View.VISIBLE);
                // Same minute formatting as the home side, written to the right-hand minute view;
                // 45 reads 45' in English.
                viewHolder.minute_right.setText((lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                        detailEventsList.get(position).getMinute() : lib.changeMyanmarNumber(detailEventsList.get(position).getMinute())) + "'");
                // The cases repeat the home switch on the *_right widgets. The score halves,
                // though, are split and coloured differently, as described at the goal case below.
                switch (detailEventsList.get(position).getType()) {
                    // As on the home side, a goal shows the ball, both score halves and an assist
                    // line when a related player name is present.
                    case "goal":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.goal_right.setImageResource(R.drawable.ball);
                        viewHolder.home_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_2_right.setTextColor(Color.parseColor(activity.getString(R.color.greyWhite)));
                        // A non-null related player name again adds the assist line under the
                        // scorer.
                        if (detailEventsList.get(position).getRelated_player_name() != null) {
                            viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                            viewHolder.soccer_2_right.setVisibility(View.VISIBLE);
                            viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                    .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                            // The assist line is 13sp here too.
                            viewHolder.soccer_2_right.setTextSize(13);
                            // Built exactly like the home assist label, with Rabbit.uni2zg applied
                            // to the label when MDetect does not report Unicode.
                            viewHolder.soccer_2_right.setText("(" + (MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.details_facts_assist) :
                                    Rabbit.uni2zg(activity.getString(R.string.details_facts_assist))) + " " + (detailEventsList.get(position)
                                    .getRelated_player_name() == null ? activity.getString(R.string.details_facts_unknown_player) :
                                    detailEventsList.get(position)
                                            .getRelated_player_name()) + ")");
                            // On this side the colour goes on away_goal_right, and the dash moves
                            // with it. For "2-1", home_goal_right reads "(2" and away_goal_right
                            // reads " - 1)".
                            viewHolder.away_goal_right.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                            // Same split as the home side; element 0 is the text before the first
                            // "-".
                            viewHolder.home_goal_right.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[0])));
                            // Element 1 again needs a "-" in the result, or the index throws and
                            // is caught below.
                            viewHolder.away_goal_right.setText(" - " + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[1])) + ")");
                        } else {
                            // With no assist, the second line is hidden and the score is written
                            // with the same right-side split.
                            viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                            viewHolder.soccer_2_right.setVisibility(View.GONE);
                            viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                    .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                            viewHolder.away_goal_right.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                            viewHolder.home_goal_right.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[0])));
                            viewHolder.away_goal_right.setText(" - " + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                    detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                    (position).getResult().split("-")[1])) + ")");
                        }
                        break;
                    // Penalty on the away side: the penalty icon, one name line, and a score split
                    // as "(2" and " - 1)".
                    case "penalty":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.home_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.goal_right.setImageResource(R.drawable.penalty);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // Accent colour on the half that carries the dash and the away figure.
                        viewHolder.away_goal_right.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                        viewHolder.home_goal_right.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])));
                        viewHolder.away_goal_right.setText(" - " + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                    // Missed penalty on the away side, with the score half carrying the dash
                    // coloured with color_status_deleted.
                    case "missed_penalty":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.home_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.goal_right.setImageResource(R.drawable.missed_penalty);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // Only away_goal_right is recoloured here; home_goal_right keeps its
                        // earlier colour.
                        viewHolder.away_goal_right.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        viewHolder.home_goal_right.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])));
                        viewHolder.away_goal_right.setText(" - " + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                    // Own goal on the away side: the ball icon with the marker after the score.
                    case "own-goal":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.goal_right.setImageResource(R.drawable.ball);
                        viewHolder.home_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // Coloured as a miss rather than as a scored goal.
                        viewHolder.away_goal_right.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        viewHolder.home_goal_right.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])));
                        // For "2-1" this half reads " - 1) (" + og label + ")", joining the "(2"
                        // set just above.
                        viewHolder.away_goal_right.setText(" - " + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ") (" +
                                (MDetect.INSTANCE.isUnicode() ? activity.getString(R.string.details_facts_og) :
                                        Rabbit.uni2zg(activity.getString(R.string.details_facts_og))) + ")");
                        break;
                    // Away yellow card: the score and second line are hidden, and the icon and one
                    // name are shown.
                    case "yellowcard":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.home_goal_right.setVisibility(View.GONE);
                        viewHolder.away_goal_right.setVisibility(View.GONE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // The yellow drawable is what marks this as a yellow card rather than a
                        // second yellow or a red.
                        viewHolder.goal_right.setImageResource(R.drawable.yellow);
                        break;
                    // Away second yellow: the same slots as the yellow card, with the ry icon.
                    case "yellowred":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.home_goal_right.setVisibility(View.GONE);
                        viewHolder.away_goal_right.setVisibility(View.GONE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        viewHolder.goal_right.setImageResource(R.drawable.ry);
                        break;
                    // Away red card: the same slots again, with the red icon.
                    case "redcard":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.home_goal_right.setVisibility(View.GONE);
                        viewHolder.away_goal_right.setVisibility(View.GONE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        viewHolder.goal_right.setImageResource(R.drawable.red);
                        break;
                    // Away substitution: the in and out markers replace the event icon, and there
                    // is no score.
                    case "substitution":
                        viewHolder.out_right.setVisibility(View.VISIBLE);
                        viewHolder.in_right.setVisibility(View.VISIBLE);
                        viewHolder.goal_right.setVisibility(View.GONE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.VISIBLE);
                        viewHolder.home_goal_right.setVisibility(View.GONE);
                        viewHolder.away_goal_right.setVisibility(View.GONE);
                        // Same colour pairing as the home substitution: colorAccent for
                        // player_name and color_status_deleted for related_player_name.
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                        viewHolder.soccer_2_right.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString
                                (R.string.details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // An absent related name shows the unknown-player string rather than an
                        // empty line.
                        viewHolder.soccer_2_right.setText(detailEventsList.get(position).getRelated_player_name()==null?activity
                                .getString(R.string.details_facts_unknown_player):detailEventsList.get(position).getRelated_player_name());
                        break;
                    // Away shootout goal, laid out like the away penalty.
                    case "pen_shootout_goal":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.home_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.goal_right.setImageResource(R.drawable.penalty);
                        // Like the home shootout goal, this colour follows the "fw_theme" setting.
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // Accent colour on the dash-carrying half, as in the other scored cases on
                        // this side.
                        viewHolder.away_goal_right.setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
                        viewHolder.home_goal_right.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])));
                        viewHolder.away_goal_right.setText(" - " + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                    // Away shootout miss, laid out like the away missed penalty.
                    case "pen_shootout_miss":
                        viewHolder.out_right.setVisibility(View.GONE);
                        viewHolder.in_right.setVisibility(View.GONE);
                        viewHolder.goal_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_1_right.setVisibility(View.VISIBLE);
                        viewHolder.soccer_2_right.setVisibility(View.GONE);
                        viewHolder.home_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.away_goal_right.setVisibility(View.VISIBLE);
                        viewHolder.goal_right.setImageResource(R.drawable.missed_penalty);
                        viewHolder.soccer_1_right.setTextColor(Color.parseColor(lib.getData("fw_theme").equals("DARK")?
                                activity.getString(R.color.childGreyWhite):activity.getString(R.color.colorGrey)));
                        viewHolder.soccer_1_right.setText(detailEventsList.get(position).getPlayer_name()==null?activity.getString(R.string
                                .details_facts_unknown_player):detailEventsList.get(position).getPlayer_name());
                        // color_status_deleted on the dash-carrying half marks the miss.
                        viewHolder.away_goal_right.setTextColor(Color.parseColor(activity.getString(R.color.color_status_deleted)));
                        viewHolder.home_goal_right.setText("(" + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[0] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[0])));
                        viewHolder.away_goal_right.setText(" - " + (lib.getData(activity.getString(R.string.pref_key_languages)).equals("en") ?
                                detailEventsList.get(position).getResult().split("-")[1] : lib.changeMyanmarNumber(detailEventsList.get
                                (position).getResult().split("-")[1])) + ")");
                        break;
                }
            }
        } catch (Exception e) {
            // Only the stack trace is printed. getView still returns the row, so one event with
            // bad data does not stop the list from drawing the others.
            e.printStackTrace();
        }
        // The returned row is the recycled or new view, bound as far as the try block got.
        return v;
    }

}
