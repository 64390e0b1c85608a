/*
 * Shows the two sides of one match as formation diagrams plus two player lists. onCreateView binds
 * the many slot views, sets the theme background and, when Lib reports a connection, calls
 * initView; onRefresh calls initView again. initView enqueues a Retrofit request for the match id
 * Lib holds under fix_spec_mid. The asynchronous onResponse splits the returned player list into a
 * home part (entries 0 to 10) and an away part (from entry 11), sorts both and sets list adapters.
 * It then places players into pitch slots by parsing each formation string such as 4-4-2, and
 * switches to a no-data message when data is missing or binding fails.
 */
package jack.fowa.com.foewa.Fragments.MatchDetails;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;

import de.hdodenhof.circleimageview.CircleImageView;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.Lib;

import me.myatminsoe.mdetect.MDetect;
import com.bumptech.glide.Glide;
import jack.fowa.com.foewa.Adapters.LineUpListAdapter;
import jack.fowa.com.foewa.Model.LineUp;
import jack.fowa.com.foewa.Request.RequestService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import static jack.fowa.com.foewa.Utils.Lib.getRetroFit;
import static jack.fowa.com.foewa.Utils.Lib.isConnected;
import static jack.fowa.com.foewa.Utils.Lib.showNoInternetDialog;
import static java.lang.Integer.parseInt;
import static me.myatminsoe.mdetect.Rabbit.uni2zg;

/**
 * Registered as its own SwipeRefreshLayout listener in onCreateView, so a pull gesture lands in
 * onRefresh, which reruns initView with whatever match keys Lib holds at that moment. The view
 * fields are assigned in onCreateView and read by initView and its callback, so initView depends
 * on onCreateView having looked them up first.
 */
public class LineUpFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private AdLoader adLoader;
    /**
     * Message layout shown in place of the line-up. onResponse hides it before parsing and shows
     * it again for a null lineup, an empty player list or an exception while binding; onFailure
     * shows it as well.
     */
    RelativeLayout no_data_msg;
    /**
     * Helper built from the hosting activity in onCreateView. initView reads the match id, team
     * names and team ids from it through getData, and the displayed formation text can pass
     * through its changeMyanmarNumber.
     */
    Lib lib;

    /**
     * Glide options for player photos: the referee drawable fills the slot while loading and
     * replaces the image when the load fails, and DiskCacheStrategy.RESOURCE keeps the decoded,
     * transformed image in the disk cache rather than the source data. Both goalkeepers and every
     * outfield slot load with these options.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.referee)
            .error(R.drawable.referee)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Glide options for the two team crests loaded at the end of initView; same caching strategy
     * as the player options, but with the tnp drawable as placeholder and error image.
     */
    private RequestOptions options1 = new RequestOptions()
            .placeholder(R.drawable.tnp)
            .error(R.drawable.tnp)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Scrolling container for the whole line-up; initView hides it while the request is pending
     * and both callbacks set it visible again.
     */
    ScrollView mainScrollView;
    /**
     * Pull-to-refresh wrapper. Its spinner is switched on at the start of initView and off in both
     * callbacks; on a null lineup, an empty list, a binding exception or a failed call the wrapper
     * itself is set to GONE.
     */
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Home defender slots, bound to the five gp containers of row2. A defender line of n players
     * fills the last n of these and hides the first 5 - n, so three defenders land in df3, df4 and
     * df5 while df1 and df2 are hidden.
     */
    RelativeLayout home_df1, home_df2, home_df3, home_df4, home_df5;
    /**
     * Home midfield slots from row3, filled right-aligned by the second formation part, with
     * players taken from the team list right after the defenders.
     */
    RelativeLayout home_md1, home_md2, home_md3, home_md4, home_md5;
    /**
     * Home row4 slots, filled by the third formation part whatever its role: in a four-part
     * formation such as 4-2-3-1 this row holds the line of three, and row5 holds the final one.
     */
    RelativeLayout home_fw1, home_fw2, home_fw3, home_fw4, home_fw5;
    /**
     * The three slots of home row5 (gp1 to gp3), used when the formation has a part count other
     * than three; the fourth part fills them right-aligned, so a 1 uses fw8 alone and a 3 uses fw6
     * to fw8.
     */
    RelativeLayout home_fw6, home_fw7, home_fw8;
    /**
     * Goalkeeper photo, filled from entry 0 of the full response list, which is the same element
     * as index 0 of the home sub-list.
     */
    CircleImageView home_goal_img;
    CircleImageView home_df1_img, home_df2_img, home_df3_img, home_df4_img, home_df5_img;
    /**
     * Name labels pair one to one with the image views of the same prefix; each bound slot gets
     * the player name, or the unknown_referee string when the name is null.
     */
    TextView home_goal_name, home_df1_name, home_df2_name, home_df3_name, home_df4_name, home_df5_name;
    CircleImageView home_md1_img, home_md2_img, home_md3_img, home_md4_img, home_md5_img;
    TextView home_md1_name, home_md2_name, home_md3_name, home_md4_name, home_md5_name;
    CircleImageView home_fw1_img, home_fw2_img, home_fw3_img, home_fw4_img, home_fw5_img;
    TextView home_fw1_name, home_fw2_name, home_fw3_name, home_fw4_name, home_fw5_name;
    CircleImageView home_fw6_img, home_fw7_img, home_fw8_img;
    TextView home_fw6_name, home_fw7_name, home_fw8_name;

    /**
     * Away pitch slots, laid out and filled by the same row and right-alignment rules as the home
     * ones, but indexed into awayLineupList, whose index 0 is entry 11 of the response list.
     */
    RelativeLayout away_df1, away_df2, away_df3, away_df4, away_df5;
    RelativeLayout away_md1, away_md2, away_md3, away_md4, away_md5;
    RelativeLayout away_fw1, away_fw2, away_fw3, away_fw4, away_fw5;
    RelativeLayout away_fw6, away_fw7, away_fw8;
    /**
     * Away goalkeeper photo, loaded from entry 11 of the full response list.
     */
    CircleImageView away_goal_img;
    CircleImageView away_df1_img, away_df2_img, away_df3_img, away_df4_img, away_df5_img;
    TextView away_goal_name, away_df1_name, away_df2_name, away_df3_name, away_df4_name, away_df5_name;
    CircleImageView away_md1_img, away_md2_img, away_md3_img, away_md4_img, away_md5_img;
    TextView away_md1_name, away_md2_name, away_md3_name, away_md4_name, away_md5_name;
    CircleImageView away_fw1_img, away_fw2_img, away_fw3_img, away_fw4_img, away_fw5_img;
    TextView away_fw1_name, away_fw2_name, away_fw3_name, away_fw4_name, away_fw5_name;
    CircleImageView away_fw6_img, away_fw7_img, away_fw8_img;
    TextView away_fw6_name, away_fw7_name, away_fw8_name;

    /**
     * Homerow5 and Awayrow5 are the row5 containers, hidden for three-part formations and shown
     * otherwise; lineup_design holds the pitch diagrams and is hidden when the response carries no
     * formations but does carry players.
     */
    LinearLayout Homerow5, Awayrow5, lineup_design;
    /**
     * Container for the two player lists; made visible both when the pitch can be drawn and when
     * only the lists can.
     */
    private RelativeLayout lineup_list;
    /**
     * List views that receive a new LineUpListAdapter on each successful parse, one for the sorted
     * home sub-list and one for the sorted away sub-list.
     */
    private ListView lineup_list_home, lineup_list_away;
    /**
     * lineup_home_name and lineup_away_name are looked up with the same ids as home_name and
     * away_name, so each pair of fields points at one TextView; the formation views show the
     * formation text of each side.
     */
    TextView lineup_away_name, lineup_home_name, lineup_away_formation, lineup_home_formation;
    /**
     * Headers above the player lists, set in initView to the stored team name joined with the
     * player_list string.
     */
    TextView lineup_home_list_header, lineup_away_list_header;
    /**
     * Team crest views, loaded at the end of initView from the ids stored under fix_spec_home_id
     * and fix_spec_away_id.
     */
    ImageView home_team_img, away_team_img;
    /**
     * Team name labels, set in initView from fix_spec_home_name and fix_spec_away_name.
     */
    TextView home_name, away_name;


    /**
     * Factory that attaches an empty argument Bundle. The fragment reads no arguments; the match
     * to show comes from the values Lib holds under the fix_spec_ keys, so those have to be stored
     * before this fragment loads.
     */
    public static LineUpFragment newInstance() {
        Bundle bundle = new Bundle();
        LineUpFragment fragment = new LineUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the layout, binds the view fields, applies the theme background and starts the
     * first load. CutPasteId is suppressed because lint flags repeated findViewById calls with one
     * id, which happens here for the home and away name views.
     */
    @Override
    @SuppressLint("CutPasteId")
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // MDetect is initialised here because initView asks MDetect.INSTANCE.isUnicode(), and a
        // later refresh reaches initView without passing through this method again.
        MDetect.INSTANCE.init(getActivity());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here too would give the view a parent before that add, and
        // adding a view that already has a parent throws.
        View view = inflater.inflate(R.layout.details_line_up_fragment, container, false);

        // Lib takes the activity, so it is built here rather than in a field initialiser, where
        // getActivity() would still be null before the fragment is attached.
        lib = new Lib(getActivity());
        no_data_msg = view.findViewById(R.id.no_data_msg);

        lineup_list = view.findViewById(R.id.lineup_list);
        lineup_design = view.findViewById(R.id.lineup_design);
        lineup_home_list_header = view.findViewById(R.id.lineup_home_list_header);
        lineup_away_list_header = view.findViewById(R.id.lineup_away_list_header);

        // Row5 containers for each side; initView shows or hides each as a whole, depending on how
        // many parts that side's formation has.
        Homerow5 = view.findViewById(R.id.lineup_home_row5);
        Awayrow5 = view.findViewById(R.id.lineup_away_row5);

        home_team_img = view.findViewById(R.id.lineup_home_team_img);
        away_team_img = view.findViewById(R.id.lineup_away_team_img);

        home_name = view.findViewById(R.id.lineup_home_name);
        away_name = view.findViewById(R.id.lineup_away_name);

        // The scroll view and refresh wrapper have to be bound before initView runs, since its
        // first two statements use them.
        mainScrollView = view.findViewById(R.id.lineup_main_scrollview);
        swipeRefreshLayout = view.findViewById(R.id.lineup_main_swipeRefreshLayout);

        lineup_list_home = view.findViewById(R.id.lineup_list_home);
        lineup_list_away = view.findViewById(R.id.lineup_list_away);

        // The df, md and fw fields take the gp1 to gp5 containers of rows 2, 3 and 4; hiding a
        // container removes its image and name together, which is how unused slots disappear.
        home_df1 = view.findViewById(R.id.lineup_home_row2_gp1);
        home_df2 = view.findViewById(R.id.lineup_home_row2_gp2);
        home_df3 = view.findViewById(R.id.lineup_home_row2_gp3);
        home_df4 = view.findViewById(R.id.lineup_home_row2_gp4);
        home_df5 = view.findViewById(R.id.lineup_home_row2_gp5);
        home_md1 = view.findViewById(R.id.lineup_home_row3_gp1);
        home_md2 = view.findViewById(R.id.lineup_home_row3_gp2);
        home_md3 = view.findViewById(R.id.lineup_home_row3_gp3);
        home_md4 = view.findViewById(R.id.lineup_home_row3_gp4);
        home_md5 = view.findViewById(R.id.lineup_home_row3_gp5);
        home_fw1 = view.findViewById(R.id.lineup_home_row4_gp1);
        home_fw2 = view.findViewById(R.id.lineup_home_row4_gp2);
        home_fw3 = view.findViewById(R.id.lineup_home_row4_gp3);
        home_fw4 = view.findViewById(R.id.lineup_home_row4_gp4);
        home_fw5 = view.findViewById(R.id.lineup_home_row4_gp5);
        // fw6 to fw8 come from row5, which has three gp containers, so the fourth formation part
        // can place at most three players.
        home_fw6 = view.findViewById(R.id.lineup_home_row5_gp1);
        home_fw7 = view.findViewById(R.id.lineup_home_row5_gp2);
        home_fw8 = view.findViewById(R.id.lineup_home_row5_gp3);

        // Image and name views inside the slots; the switches in onResponse write into these and
        // hide the enclosing containers bound above.
        home_goal_img = view.findViewById(R.id.lineup_home_goal_img);
        home_goal_name = view.findViewById(R.id.lineup_home_goal_name);
        home_df1_img = view.findViewById(R.id.lineup_home_df1_img);
        home_df1_name = view.findViewById(R.id.lineup_home_df1_name);
        home_df2_img = view.findViewById(R.id.lineup_home_df2_img);
        home_df2_name = view.findViewById(R.id.lineup_home_df2_name);
        home_df3_img = view.findViewById(R.id.lineup_home_df3_img);
        home_df3_name = view.findViewById(R.id.lineup_home_df3_name);
        home_df4_img = view.findViewById(R.id.lineup_home_df4_img);
        home_df4_name = view.findViewById(R.id.lineup_home_df4_name);
        home_df5_img = view.findViewById(R.id.lineup_home_df5_img);
        home_df5_name = view.findViewById(R.id.lineup_home_df5_name);
        home_md1_img = view.findViewById(R.id.lineup_home_md1_img);
        home_md1_name = view.findViewById(R.id.lineup_home_md1_name);
        home_md2_img = view.findViewById(R.id.lineup_home_md2_img);
        home_md2_name = view.findViewById(R.id.lineup_home_md2_name);
        home_md3_img = view.findViewById(R.id.lineup_home_md3_img);
        home_md3_name = view.findViewById(R.id.lineup_home_md3_name);
        home_md4_img = view.findViewById(R.id.lineup_home_md4_img);
        home_md4_name = view.findViewById(R.id.lineup_home_md4_name);
        home_md5_img = view.findViewById(R.id.lineup_home_md5_img);
        home_md5_name = view.findViewById(R.id.lineup_home_md5_name);
        home_fw1_img = view.findViewById(R.id.lineup_home_fw1_img);
        home_fw1_name = view.findViewById(R.id.lineup_home_fw1_name);
        home_fw2_img = view.findViewById(R.id.lineup_home_fw2_img);
        home_fw2_name = view.findViewById(R.id.lineup_home_fw2_name);
        home_fw3_img = view.findViewById(R.id.lineup_home_fw3_img);
        home_fw3_name = view.findViewById(R.id.lineup_home_fw3_name);
        home_fw4_img = view.findViewById(R.id.lineup_home_fw4_img);
        home_fw4_name = view.findViewById(R.id.lineup_home_fw4_name);
        home_fw5_img = view.findViewById(R.id.lineup_home_fw5_img);
        home_fw5_name = view.findViewById(R.id.lineup_home_fw5_name);
        home_fw6_img = view.findViewById(R.id.lineup_home_fw6_img);
        home_fw6_name = view.findViewById(R.id.lineup_home_fw6_name);
        home_fw7_img = view.findViewById(R.id.lineup_home_fw7_img);
        home_fw7_name = view.findViewById(R.id.lineup_home_fw7_name);
        home_fw8_img = view.findViewById(R.id.lineup_home_fw8_img);
        home_fw8_name = view.findViewById(R.id.lineup_home_fw8_name);

        // The away side uses the same id scheme with away in place of home, so the row and slot
        // mapping is identical.
        away_df1 = view.findViewById(R.id.lineup_away_row2_gp1);
        away_df2 = view.findViewById(R.id.lineup_away_row2_gp2);
        away_df3 = view.findViewById(R.id.lineup_away_row2_gp3);
        away_df4 = view.findViewById(R.id.lineup_away_row2_gp4);
        away_df5 = view.findViewById(R.id.lineup_away_row2_gp5);
        away_md1 = view.findViewById(R.id.lineup_away_row3_gp1);
        away_md2 = view.findViewById(R.id.lineup_away_row3_gp2);
        away_md3 = view.findViewById(R.id.lineup_away_row3_gp3);
        away_md4 = view.findViewById(R.id.lineup_away_row3_gp4);
        away_md5 = view.findViewById(R.id.lineup_away_row3_gp5);
        away_fw1 = view.findViewById(R.id.lineup_away_row4_gp1);
        away_fw2 = view.findViewById(R.id.lineup_away_row4_gp2);
        away_fw3 = view.findViewById(R.id.lineup_away_row4_gp3);
        away_fw4 = view.findViewById(R.id.lineup_away_row4_gp4);
        away_fw5 = view.findViewById(R.id.lineup_away_row4_gp5);
        away_fw6 = view.findViewById(R.id.lineup_away_row5_gp1);
        away_fw7 = view.findViewById(R.id.lineup_away_row5_gp2);
        away_fw8 = view.findViewById(R.id.lineup_away_row5_gp3);

        // Away goalkeeper and slot contents, bound in the same pattern as the home ones.
        away_goal_img = view.findViewById(R.id.lineup_away_goal_img);
        away_goal_name = view.findViewById(R.id.lineup_away_goal_name);
        away_df1_img = view.findViewById(R.id.lineup_away_df1_img);
        away_df1_name = view.findViewById(R.id.lineup_away_df1_name);
        away_df2_img = view.findViewById(R.id.lineup_away_df2_img);
        away_df2_name = view.findViewById(R.id.lineup_away_df2_name);
        away_df3_img = view.findViewById(R.id.lineup_away_df3_img);
        away_df3_name = view.findViewById(R.id.lineup_away_df3_name);
        away_df4_img = view.findViewById(R.id.lineup_away_df4_img);
        away_df4_name = view.findViewById(R.id.lineup_away_df4_name);
        away_df5_img = view.findViewById(R.id.lineup_away_df5_img);
        away_df5_name = view.findViewById(R.id.lineup_away_df5_name);
        away_md1_img = view.findViewById(R.id.lineup_away_md1_img);
        away_md1_name = view.findViewById(R.id.lineup_away_md1_name);
        away_md2_img = view.findViewById(R.id.lineup_away_md2_img);
        away_md2_name = view.findViewById(R.id.lineup_away_md2_name);
        away_md3_img = view.findViewById(R.id.lineup_away_md3_img);
        away_md3_name = view.findViewById(R.id.lineup_away_md3_name);
        away_md4_img = view.findViewById(R.id.lineup_away_md4_img);
        away_md4_name = view.findViewById(R.id.lineup_away_md4_name);
        away_md5_img = view.findViewById(R.id.lineup_away_md5_img);
        away_md5_name = view.findViewById(R.id.lineup_away_md5_name);
        away_fw1_img = view.findViewById(R.id.lineup_away_fw1_img);
        away_fw1_name = view.findViewById(R.id.lineup_away_fw1_name);
        away_fw2_img = view.findViewById(R.id.lineup_away_fw2_img);
        away_fw2_name = view.findViewById(R.id.lineup_away_fw2_name);
        away_fw3_img = view.findViewById(R.id.lineup_away_fw3_img);
        away_fw3_name = view.findViewById(R.id.lineup_away_fw3_name);
        away_fw4_img = view.findViewById(R.id.lineup_away_fw4_img);
        away_fw4_name = view.findViewById(R.id.lineup_away_fw4_name);
        away_fw5_img = view.findViewById(R.id.lineup_away_fw5_img);
        away_fw5_name = view.findViewById(R.id.lineup_away_fw5_name);
        away_fw6_img = view.findViewById(R.id.lineup_away_fw6_img);
        away_fw6_name = view.findViewById(R.id.lineup_away_fw6_name);
        away_fw7_img = view.findViewById(R.id.lineup_away_fw7_img);
        away_fw7_name = view.findViewById(R.id.lineup_away_fw7_name);
        away_fw8_img = view.findViewById(R.id.lineup_away_fw8_img);
        away_fw8_name = view.findViewById(R.id.lineup_away_fw8_name);

        // These repeat the lookups made for home_name and away_name, so the same TextViews are
        // reachable under two field names.
        lineup_home_name = view.findViewById(R.id.lineup_home_name);
        lineup_home_formation = view.findViewById(R.id.lineup_home_formation);
        lineup_away_name = view.findViewById(R.id.lineup_away_name);
        lineup_away_formation = view.findViewById(R.id.lineup_away_formation);

        // Root layout whose background follows the theme; kept local because nothing outside this
        // method touches it.
        RelativeLayout layout = view.findViewById(R.id.details_layout);

        // Only the exact stored value DARK selects the dark background colour; any other value,
        // including the same word in other letter case, gives the light one.
        if (lib.getData("fw_theme").equals("DARK")) {
            layout.setBackgroundColor(Color.parseColor("#2b3035"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The first load runs only when Lib reports a connection; otherwise the no-internet dialog
        // is shown and no request is made, leaving the slots as inflated from the layout.
        if (Lib.isConnected(getActivity())) {
            initView();
        } else {
            Lib.showNoInternetDialog(getActivity(), true);
        }

        // The listener is registered even when offline, so pulling later still calls initView,
        // which checks the connection again on its own.
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;

    }


    /**
     * Starts one line-up load: spinner on and content hidden, team names and list headers written,
     * then the request enqueued, whose callback builds the pitch and the lists. The team crests
     * are requested straight after the enqueue without waiting for the response. Reached from
     * onCreateView and from onRefresh.
     */
    @SuppressLint("SetTextI18n")
    private void initView(){
        // Spinner on and content hidden until a callback arrives; onResponse and onFailure both
        // turn the spinner off and make the scroll view visible.
        swipeRefreshLayout.setRefreshing(true);
        mainScrollView.setVisibility(View.GONE);

        // MDetect decides how the header text is built: under Unicode the player_list string is
        // used as is, otherwise it passes through uni2zg first. Team names are set from the same
        // stored values in both branches.
        if (MDetect.INSTANCE.isUnicode()){
            home_name.setText(lib.getData("fix_spec_home_name"));
            away_name.setText(lib.getData("fix_spec_away_name"));

            // Header is the stored team name directly followed by the player_list string, with no
            // separator added in this branch.
            lineup_home_list_header.setText(lib.getData("fix_spec_home_name") + getString(R.string.player_list));
            lineup_away_list_header.setText(lib.getData("fix_spec_away_name") + getString(R.string.player_list));

        }else {

            home_name.setText(lib.getData("fix_spec_home_name"));
            away_name.setText(lib.getData("fix_spec_away_name"));

            // In this branch a tab separates the team name from the converted player_list string.
            lineup_home_list_header.setText(lib.getData("fix_spec_home_name") + "\t" + uni2zg(getString(R.string.player_list)));
            lineup_away_list_header.setText(lib.getData("fix_spec_away_name") + "\t" + uni2zg(getString(R.string.player_list)));

        }

        // Match id sent with the request; it is read on each call, so a refresh follows whatever
        // value Lib holds at that time.
        String match_id = lib.getData("fix_spec_mid");

        // Checked again here because onRefresh calls initView directly, without the check made in
        // onCreateView.
        if (isConnected(getActivity())){
            // getAllLineUp takes the key, a false flag and the match id. enqueue runs the call off
            // the main thread, and Retrofit on Android delivers onResponse or onFailure on the
            // main thread, which lets both callbacks update views directly.
            getRetroFit("https://api.lineup.example/v1.0/").create(RequestService.class).getAllLineUp("YOUR_API_KEY",false, match_id).enqueue(new Callback<LineUp>() {
                    // Runs for any HTTP response, including error status codes; for those Retrofit
                    // leaves body() null, so the first body access below throws inside the try and
                    // ends in the no-data message.
                    @SuppressLint("NewApi")
                    @Override
                    public void onResponse(@NonNull Call<LineUp> call, @NonNull Response<LineUp> response) {
                        // The spinner stops and the message is hidden before parsing, so a no-data
                        // message left by an earlier load is cleared when new data arrives.
                        swipeRefreshLayout.setRefreshing(false);
                        mainScrollView.setVisibility(View.VISIBLE);
                        no_data_msg.setVisibility(View.GONE);
                        // Everything below runs inside this try. An exception such as a null body,
                        // a missing formations object, a short list or a non-numeric formation part
                        // stops the binding where it occurs and shows the no-data message.
                        try {

                            // Both lists start as empty ArrayLists so that, if a subList call
                            // below throws, the adapters still receive a non-null list.
                            List<LineUp.LineUpList> homeLineupList = new ArrayList<>();
                            List<LineUp.LineUpList> awayLineupList = new ArrayList<>();

                            // A body without a lineup object shows the message and hides the
                            // refresh wrapper; the pitch views keep whatever they held.
                            if (response.body().getLineup() == null){
                                swipeRefreshLayout.setRefreshing(false);
                                no_data_msg.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }else if (response.body().getFormations().getLocalteam_formation() != null && response.body().getFormations().getVisitorteam_formation() != null){

                                // With both formation strings present the pitch and the lists are
                                // both shown, and the formation-driven slot binding follows.
                                lineup_design.setVisibility(View.VISIBLE);
                                lineup_list.setVisibility(View.VISIBLE);

                                // These raw strings are what gets split and parsed below, whatever
                                // the displayed text becomes.
                                String homeFormation = response.body().getFormations().getLocalteam_formation();
                                String awayFormation = response.body().getFormations().getVisitorteam_formation();

                                // Formation digits are shown as received when Lib reports the en
                                // language; for other languages the displayed text passes through
                                // lib.changeMyanmarNumber.
                                if (Lib.getLanguage(getActivity()).equals("en")){
                                    lineup_home_formation.setText(homeFormation);
                                    lineup_away_formation.setText(awayFormation);
                                }else {
                                    lineup_home_formation.setText(lib.changeMyanmarNumber(homeFormation));
                                    lineup_away_formation.setText(lib.changeMyanmarNumber(awayFormation));
                                }

                                // The first eleven entries of the response are the home side. A
                                // list shorter than eleven makes subList throw; the catch leaves
                                // homeLineupList empty, and the later homeLineupList.get(1) then
                                // throws into the outer catch.
                                try {
                                    homeLineupList = response.body().getLineup().getLineUpLists().subList(0,11);
                                    // Under the List contract a subList is a view backed by the
                                    // response list, so this sort reorders entries 0 to 10 of the
                                    // response list itself; getLineUpLists().get(0) later reads
                                    // the first element in sorted order, the same entry as
                                    // homeLineupList.get(0). The order comes from the compareTo of
                                    // LineUp.LineUpList.
                                    Collections.sort(homeLineupList);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                try {
                                    // With exactly 22 entries the away side is entries 11 to 21.
                                    // For any other size it is entries 11 to 20, ten players; a
                                    // size below 21 makes subList throw, and the catch leaves
                                    // awayLineupList empty.
                                    if (response.body().getLineup().getLineUpLists().size() == 22){
                                        awayLineupList = response.body().getLineup().getLineUpLists().subList(11,22);
                                    }else{
                                        awayLineupList = response.body().getLineup().getLineUpLists().subList(11,21);
                                    }

                                    // Sorting this view reorders entries from 11 onward in the
                                    // response list, so getLineUpLists().get(11) below returns the
                                    // same element as awayLineupList.get(0).
                                    Collections.sort(awayLineupList);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // Adapters are created anew on each response, replacing whatever a
                                // previous load had set.
                                lineup_list_home.setAdapter(new LineUpListAdapter(homeLineupList, getActivity()));
                                lineup_list_away.setAdapter(new LineUpListAdapter(awayLineupList, getActivity()));

                                //Goal players
                                Glide.with(getActivity())
                                        .load(Lib.getPersonImg(parseInt(response.body().getLineup().getLineUpLists().get(0).getPlayer_id() != null ? response.body().getLineup().getLineUpLists().get(0).getPlayer_id() : "0")))
                                        .apply(options)
                                        .into(home_goal_img);

                                // Entry 0 of the full list is homeLineupList.get(0) because the
                                // sub-list starts at 0. A null name falls back to the
                                // unknown_referee string and a null id is turned into 0 before
                                // getPersonImg; a non-numeric id makes parseInt throw, which
                                // aborts binding in the outer catch.
                                home_goal_name.setText(response.body().getLineup().getLineUpLists().get(0).getPlayer_name() != null ? response.body().getLineup().getLineUpLists().get(0).getPlayer_name() : getString(R.string.unknown_referee));

                                // Entry 11 is the first away player; with eleven or fewer entries
                                // this get throws and the outer catch shows the no-data message
                                // after the home goalkeeper has already been set.
                                Glide.with(getActivity())
                                    .load(Lib.getPersonImg(parseInt(response.body().getLineup().getLineUpLists().get(11).getPlayer_id() != null ? response.body().getLineup().getLineUpLists().get(11).getPlayer_id() : "0")))
                                    .apply(options)
                                    .into(away_goal_img);

                                // Away goalkeeper name uses the same null fallback as the home
                                // one.
                                away_goal_name.setText(response.body().getLineup().getLineUpLists().get(11).getPlayer_name() != null ? response.body().getLineup().getLineUpLists().get(11).getPlayer_name() : getString(R.string.unknown_referee));

                                /*
                                             Home Team
                                 */
                                String[] homeFormationArray;
                                // Splitting on hyphens turns 4-2-3-1 into four parts and 4-4-2
                                // into three; the count picks the branch, and the switches compare
                                // parts as strings, so only the exact texts 1 to 5 bind a line.
                                homeFormationArray = homeFormation.split("-");

                                /*
                                        Three lines in the formation: the fifth row is hidden.
                                        Index 0 of a team list is the goalkeeper, the lines follow in formation order.
                                 */
                                if (homeFormationArray.length == 3){
                                    // Three parts need no fourth line, so the whole home row5 is
                                    // hidden.
                                    Homerow5.setVisibility(View.GONE);

                                    // Defenders occupy list indexes 1 to n, where n is the first
                                    // formation part, because index 0 is the goalkeeper. Slots
                                    // fill backwards from df5, so n players use the last n slots
                                    // and the first 5 - n are hidden. A value outside 1 to 5
                                    // matches no case, leaves the row untouched and still reaches
                                    // parseInt below.
                                    switch (homeFormationArray[0]){
                                        // One defender: df1 to df4 are hidden and index 1 goes
                                        // into df5.
                                        case "1":
                                            home_df1.setVisibility(View.GONE);
                                            home_df2.setVisibility(View.GONE);
                                            home_df3.setVisibility(View.GONE);
                                            home_df4.setVisibility(View.GONE);

                                            // Index 1 is the first player after the goalkeeper, so
                                            // a lone defender sits in the rightmost slot of row2.
                                            home_df5_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Two defenders: df1 to df3 are hidden, index 1 goes into
                                        // df4 and index 2 into df5.
                                        case "2":
                                            home_df1.setVisibility(View.GONE);
                                            home_df2.setVisibility(View.GONE);
                                            home_df3.setVisibility(View.GONE);

                                            home_df4_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Formation 3-5-2: indexes 1, 2 and 3 fill df3, df4 and
                                        // df5, and df1 and df2 are hidden.
                                        case "3":
                                            home_df1.setVisibility(View.GONE);
                                            home_df2.setVisibility(View.GONE);

                                            home_df3_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df3_img);

                                            home_df4_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(3).getPlayer_name() != null ? homeLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(3).getPlayer_id() != null ? homeLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Formation 4-4-2: df1 is hidden and indexes 1 to 4 fill
                                        // df2 to df5.
                                        case "4":
                                            home_df1.setVisibility(View.GONE);

                                            home_df2_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df2_img);

                                            home_df3_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df3_img);

                                            home_df4_name.setText(homeLineupList.get(3).getPlayer_name() != null ? homeLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(3).getPlayer_id() != null ? homeLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(4).getPlayer_name() != null ? homeLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(4).getPlayer_id() != null ? homeLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Five defenders, as in 5-3-2: indexes 1 to 5 fill df1 to
                                        // df5 and nothing in the row is hidden.
                                        case "5":
                                            home_df1_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df1_img);

                                            home_df2_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df2_img);

                                            home_df3_name.setText(homeLineupList.get(3).getPlayer_name() != null ? homeLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(3).getPlayer_id() != null ? homeLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df3_img);

                                            home_df4_name.setText(homeLineupList.get(4).getPlayer_name() != null ? homeLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(4).getPlayer_id() != null ? homeLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(5).getPlayer_name() != null ? homeLineupList.get(5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(5).getPlayer_id() != null ? homeLineupList.get(5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                    }

                                    // Running totals turn line sizes into list offsets. For 4-3-3,
                                    // totalDefendent is 4, so midfielders start at index 5, and
                                    // totalMidfielder is 7, so forwards start at index 8. parseInt
                                    // throws for a non-numeric part, ending the binding in the
                                    // outer catch.
                                    int totalDefendent = parseInt(homeFormationArray[0]);
                                    int totalMidfielder = parseInt(homeFormationArray[1]) + totalDefendent;

                                    // Midfield uses the same right-aligned filling as the
                                    // defenders, starting at index totalDefendent + 1.
                                    switch (homeFormationArray[1]){
                                        // One midfielder: after four defenders the single player
                                        // is index 5 and goes into md5, with md1 to md4 hidden.
                                        case "1":
                                            home_md1.setVisibility(View.GONE);
                                            home_md2.setVisibility(View.GONE);
                                            home_md3.setVisibility(View.GONE);
                                            home_md4.setVisibility(View.GONE);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Two midfielders after four defenders: indexes 5 and 6
                                        // fill md4 and md5, and md1 to md3 are hidden.
                                        case "2":
                                            home_md1.setVisibility(View.GONE);
                                            home_md2.setVisibility(View.GONE);
                                            home_md3.setVisibility(View.GONE);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Formation 4-3-3: md3, md4 and md5 receive indexes 5, 6
                                        // and 7, and md1 and md2 are hidden.
                                        case "3":
                                            home_md1.setVisibility(View.GONE);
                                            home_md2.setVisibility(View.GONE);

                                            home_md3_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md3_img);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 3).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 3).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Formation 4-4-2: md1 is hidden and md2 to md5 receive
                                        // indexes 5 to 8.
                                        case "4":
                                            home_md1.setVisibility(View.GONE);

                                            home_md2_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md2_img);

                                            home_md3_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md3_img);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 3).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 3).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 4).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 4).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Five midfielders, as in 3-5-2: totalDefendent is 3, so
                                        // indexes 4 to 8 fill md1 to md5.
                                        case "5":
                                            home_md1_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md1_img);

                                            home_md2_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md2_img);

                                            home_md3_name.setText(homeLineupList.get(totalDefendent + 3).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 3).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md3_img);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 4).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 4).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 5).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 5).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Any other text leaves the midfield row unbound;
                                        // totalMidfielder above is still computed from it by
                                        // parseInt.
                                        default:

                                            break;
                                    }

                                    // The third line fills row4 from index totalMidfielder + 1,
                                    // right-aligned like the others. For 4-4-2, totalMidfielder is
                                    // 8, so the forwards are indexes 9 and 10, the last two of
                                    // eleven.
                                    switch (homeFormationArray[2]){
                                        // One forward, as in 4-5-1: totalMidfielder is 9, so index
                                        // 10 goes into fw5 and fw1 to fw4 are hidden.
                                        case "1":

                                            home_fw1.setVisibility(View.GONE);
                                            home_fw2.setVisibility(View.GONE);
                                            home_fw3.setVisibility(View.GONE);
                                            home_fw4.setVisibility(View.GONE);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // Two forwards, as in 4-4-2: fw4 gets index 9 and fw5 gets
                                        // index 10.
                                        case "2":

                                            home_fw1.setVisibility(View.GONE);
                                            home_fw2.setVisibility(View.GONE);
                                            home_fw3.setVisibility(View.GONE);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // Three forwards, as in 4-3-3: totalMidfielder is 7, so
                                        // indexes 8, 9 and 10 fill fw3 to fw5.
                                        case "3":

                                            home_fw1.setVisibility(View.GONE);
                                            home_fw2.setVisibility(View.GONE);

                                            home_fw3_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw3_img);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // Four forwards, as in 3-3-4: totalMidfielder is 6, so
                                        // indexes 7 to 10 fill fw2 to fw5 and fw1 is hidden.
                                        case "4":

                                            home_fw1.setVisibility(View.GONE);

                                            home_fw2_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw2_img);

                                            home_fw3_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw3_img);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // Five forwards, as in 3-2-5: totalMidfielder is 5, so
                                        // indexes 6 to 10 fill the whole of row4.
                                        case "5":

                                            home_fw1_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw1_img);

                                            home_fw2_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw2_img);

                                            home_fw3_name.setText(homeLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw3_img);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 5).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 5).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;
                                    }

                                }else {
                                    // Any part count other than three lands here and row5 is
                                    // shown. Parts 0 to 3 are read: a fifth part is ignored, and a
                                    // formation with fewer than three parts throws on a missing
                                    // array index, which the outer catch turns into the no-data
                                    // message.
                                    Homerow5.setVisibility(View.VISIBLE);

                                    // Defender binding matches the three-part branch: n defenders
                                    // take indexes 1 to n in the last n slots of row2.
                                    switch (homeFormationArray[0]){
                                        // One defender in the first line: index 1 alone goes into
                                        // df5.
                                        case "1":
                                            home_df1.setVisibility(View.GONE);
                                            home_df2.setVisibility(View.GONE);
                                            home_df3.setVisibility(View.GONE);
                                            home_df4.setVisibility(View.GONE);

                                            home_df5_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Two defenders: indexes 1 and 2 go into df4 and df5, and
                                        // the three leading slots are hidden.
                                        case "2":
                                            home_df1.setVisibility(View.GONE);
                                            home_df2.setVisibility(View.GONE);
                                            home_df3.setVisibility(View.GONE);

                                            home_df4_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Formation 3-4-2-1: indexes 1 to 3 fill df3 to df5, and
                                        // df1 and df2 are hidden.
                                        case "3":
                                            home_df1.setVisibility(View.GONE);
                                            home_df2.setVisibility(View.GONE);

                                            home_df3_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df3_img);

                                            home_df4_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(3).getPlayer_name() != null ? homeLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(3).getPlayer_id() != null ? homeLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Formation 4-2-3-1: df1 is hidden and indexes 1 to 4 fill
                                        // df2 to df5.
                                        case "4":
                                            home_df1.setVisibility(View.GONE);

                                            home_df2_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df2_img);

                                            home_df3_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df3_img);

                                            home_df4_name.setText(homeLineupList.get(3).getPlayer_name() != null ? homeLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(3).getPlayer_id() != null ? homeLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(4).getPlayer_name() != null ? homeLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(4).getPlayer_id() != null ? homeLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                        // Five defenders, as in 5-2-2-1: indexes 1 to 5 fill df1
                                        // to df5.
                                        case "5":
                                            home_df1_name.setText(homeLineupList.get(1).getPlayer_name() != null ? homeLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(1).getPlayer_id() != null ? homeLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df1_img);

                                            home_df2_name.setText(homeLineupList.get(2).getPlayer_name() != null ? homeLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(2).getPlayer_id() != null ? homeLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df2_img);

                                            home_df3_name.setText(homeLineupList.get(3).getPlayer_name() != null ? homeLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(3).getPlayer_id() != null ? homeLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df3_img);

                                            home_df4_name.setText(homeLineupList.get(4).getPlayer_name() != null ? homeLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(4).getPlayer_id() != null ? homeLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df4_img);

                                            home_df5_name.setText(homeLineupList.get(5).getPlayer_name() != null ? homeLineupList.get(5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(5).getPlayer_id() != null ? homeLineupList.get(5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_df5_img);

                                            break;
                                    }

                                    // One running total per line before the last. For 4-2-3-1:
                                    // totalDefendent 4, totalMidfielder 6, totalForward 9, so the
                                    // fourth line starts at index 10. For 4-4-1-1 they are 4, 8
                                    // and 9.
                                    int totalDefendent = parseInt(homeFormationArray[0]);
                                    int totalMidfielder = parseInt(homeFormationArray[1]) + totalDefendent;
                                    int totalForward = parseInt(homeFormationArray[2]) + totalMidfielder;

                                    // The second part fills row3 from index totalDefendent + 1,
                                    // right-aligned.
                                    switch (homeFormationArray[1]){
                                        // Formation 4-1-4-1: the single midfielder is index 5 in
                                        // md5, with md1 to md4 hidden.
                                        case "1":
                                            home_md1.setVisibility(View.GONE);
                                            home_md2.setVisibility(View.GONE);
                                            home_md3.setVisibility(View.GONE);
                                            home_md4.setVisibility(View.GONE);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Formation 4-2-3-1: indexes 5 and 6 fill md4 and md5, and
                                        // md1 to md3 are hidden.
                                        case "2":
                                            home_md1.setVisibility(View.GONE);
                                            home_md2.setVisibility(View.GONE);
                                            home_md3.setVisibility(View.GONE);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Formation 4-3-1-2: indexes 5, 6 and 7 fill md3 to md5,
                                        // and md1 and md2 are hidden.
                                        case "3":
                                            home_md1.setVisibility(View.GONE);
                                            home_md2.setVisibility(View.GONE);

                                            home_md3_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md3_img);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 3).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 3).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Formation 4-4-1-1: md1 is hidden and indexes 5 to 8 fill
                                        // md2 to md5.
                                        case "4":
                                            home_md1.setVisibility(View.GONE);

                                            home_md2_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md2_img);

                                            home_md3_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md3_img);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 3).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 3).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 4).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 4).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Five in the second line, as in 3-5-1-1: totalDefendent
                                        // is 3, so indexes 4 to 8 fill md1 to md5.
                                        case "5":
                                            home_md1_name.setText(homeLineupList.get(totalDefendent + 1).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 1).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md1_img);

                                            home_md2_name.setText(homeLineupList.get(totalDefendent + 2).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 2).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md2_img);

                                            home_md3_name.setText(homeLineupList.get(totalDefendent + 3).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 3).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md3_img);

                                            home_md4_name.setText(homeLineupList.get(totalDefendent + 4).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 4).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md4_img);

                                            home_md5_name.setText(homeLineupList.get(totalDefendent + 5).getPlayer_name() != null ? homeLineupList.get(totalDefendent + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalDefendent + 5).getPlayer_id() != null ? homeLineupList.get(totalDefendent + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_md5_img);

                                            break;

                                        // Other text leaves row3 unbound; the totals above still
                                        // parse it.
                                        default:

                                            break;
                                    }

                                    // The third part fills row4 from totalMidfielder + 1. In
                                    // 4-2-3-1 that is indexes 7, 8 and 9 in fw3 to fw5.
                                    switch (homeFormationArray[2]){
                                        // A third line of one, as in 4-4-1-1: totalMidfielder is
                                        // 8, so index 9 goes into fw5 and fw1 to fw4 are hidden.
                                        case "1":

                                            home_fw1.setVisibility(View.GONE);
                                            home_fw2.setVisibility(View.GONE);
                                            home_fw3.setVisibility(View.GONE);
                                            home_fw4.setVisibility(View.GONE);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // A third line of two, as in 4-3-2-1: totalMidfielder is
                                        // 7, so indexes 8 and 9 fill fw4 and fw5.
                                        case "2":

                                            home_fw1.setVisibility(View.GONE);
                                            home_fw2.setVisibility(View.GONE);
                                            home_fw3.setVisibility(View.GONE);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // A third line of three, as in 4-2-3-1: indexes 7, 8 and 9
                                        // fill fw3 to fw5, and fw1 and fw2 are hidden.
                                        case "3":

                                            home_fw1.setVisibility(View.GONE);
                                            home_fw2.setVisibility(View.GONE);

                                            home_fw3_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw3_img);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // A third line of four, as in 4-1-4-1: totalMidfielder is
                                        // 5, so indexes 6 to 9 fill fw2 to fw5.
                                        case "4":

                                            home_fw1.setVisibility(View.GONE);

                                            home_fw2_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw2_img);

                                            home_fw3_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw3_img);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;

                                        // A third line of five, as in 3-1-5-1: totalMidfielder is
                                        // 4, so indexes 5 to 9 fill the whole of row4.
                                        case "5":

                                            home_fw1_name.setText(homeLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw1_img);

                                            home_fw2_name.setText(homeLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw2_img);

                                            home_fw3_name.setText(homeLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw3_img);

                                            home_fw4_name.setText(homeLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw4_img);

                                            home_fw5_name.setText(homeLineupList.get(totalMidfielder + 5).getPlayer_name() != null ? homeLineupList.get(totalMidfielder + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalMidfielder + 5).getPlayer_id() != null ? homeLineupList.get(totalMidfielder + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw5_img);

                                            break;
                                    }

                                    // The fourth part fills row5 from index totalForward + 1. Row5
                                    // has three slots, so the cases stop at 3; a value of 4 or
                                    // more binds nothing and leaves the three slots unbound.
                                    switch (homeFormationArray[3]){
                                        // Formation 4-2-3-1: totalForward is 9, so index 10 goes
                                        // into fw8, and fw6 and fw7 are hidden.
                                        case "1":

                                            home_fw6.setVisibility(View.GONE);
                                            home_fw7.setVisibility(View.GONE);

                                            home_fw8_name.setText(homeLineupList.get(totalForward + 1).getPlayer_name() != null ? homeLineupList.get(totalForward + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalForward + 1).getPlayer_id() != null ? homeLineupList.get(totalForward + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw8_img);

                                            break;

                                        // Formation 4-3-1-2: totalForward is 8, so indexes 9 and
                                        // 10 fill fw7 and fw8, and fw6 is hidden.
                                        case "2":

                                            home_fw6.setVisibility(View.GONE);

                                            home_fw7_name.setText(homeLineupList.get(totalForward + 1).getPlayer_name() != null ? homeLineupList.get(totalForward + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalForward + 1).getPlayer_id() != null ? homeLineupList.get(totalForward + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw7_img);

                                            home_fw8_name.setText(homeLineupList.get(totalForward + 2).getPlayer_name() != null ? homeLineupList.get(totalForward + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalForward + 2).getPlayer_id() != null ? homeLineupList.get(totalForward + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw8_img);
                                            break;

                                        // Formation 3-3-1-3: totalForward is 7, so indexes 8, 9
                                        // and 10 fill fw6 to fw8 and nothing in row5 is hidden.
                                        case "3":

                                            home_fw6_name.setText(homeLineupList.get(totalForward + 1).getPlayer_name() != null ? homeLineupList.get(totalForward + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalForward + 1).getPlayer_id() != null ? homeLineupList.get(totalForward + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw6_img);

                                            home_fw7_name.setText(homeLineupList.get(totalForward + 2).getPlayer_name() != null ? homeLineupList.get(totalForward + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalForward + 2).getPlayer_id() != null ? homeLineupList.get(totalForward + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw7_img);

                                            home_fw8_name.setText(homeLineupList.get(totalForward + 3).getPlayer_name() != null ? homeLineupList.get(totalForward + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(homeLineupList.get(totalForward + 3).getPlayer_id() != null ? homeLineupList.get(totalForward + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(home_fw8_img);
                                            break;
                                    }

                                }

                                /*
                                             Away Team
                                 */
                                String[] awayFormationArray;
                                // The away formation is parsed the same way; its indexes point
                                // into awayLineupList, so away index k is entry 11 + k of the
                                // response list.
                                awayFormationArray = awayFormation.split("-");

                                /*
                                        Three lines in the formation: the fifth row is hidden.
                                 */
                                if (awayFormationArray.length == 3){
                                    // A three-part away formation hides the whole away row5.
                                    Awayrow5.setVisibility(View.GONE);

                                    // Away defenders take awayLineupList indexes 1 to n in the
                                    // last n slots of away row2; index 0 is the away goalkeeper
                                    // already shown from entry 11.
                                    switch (awayFormationArray[0]){
                                        // One away defender: index 1 (response entry 12) goes into
                                        // away_df5.
                                        case "1":
                                            away_df1.setVisibility(View.GONE);
                                            away_df2.setVisibility(View.GONE);
                                            away_df3.setVisibility(View.GONE);
                                            away_df4.setVisibility(View.GONE);

                                            away_df5_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Two away defenders: indexes 1 and 2 fill away_df4 and
                                        // away_df5.
                                        case "2":
                                            away_df1.setVisibility(View.GONE);
                                            away_df2.setVisibility(View.GONE);
                                            away_df3.setVisibility(View.GONE);

                                            away_df4_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Formation 3-4-3: indexes 1 to 3 fill away_df3 to
                                        // away_df5, and away_df1 and away_df2 are hidden.
                                        case "3":
                                            away_df1.setVisibility(View.GONE);
                                            away_df2.setVisibility(View.GONE);

                                            away_df3_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df3_img);

                                            away_df4_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(3).getPlayer_name() != null ? awayLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(3).getPlayer_id() != null ? awayLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Formation 4-4-2: away_df1 is hidden and indexes 1 to 4
                                        // fill away_df2 to away_df5.
                                        case "4":
                                            away_df1.setVisibility(View.GONE);

                                            away_df2_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df2_img);

                                            away_df3_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df3_img);

                                            away_df4_name.setText(awayLineupList.get(3).getPlayer_name() != null ? awayLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(3).getPlayer_id() != null ? awayLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(4).getPlayer_name() != null ? awayLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(4).getPlayer_id() != null ? awayLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Five away defenders, as in 5-4-1: indexes 1 to 5 fill
                                        // the whole of away row2.
                                        case "5":
                                            away_df1_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df1_img);

                                            away_df2_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df2_img);

                                            away_df3_name.setText(awayLineupList.get(3).getPlayer_name() != null ? awayLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(3).getPlayer_id() != null ? awayLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df3_img);

                                            away_df4_name.setText(awayLineupList.get(4).getPlayer_name() != null ? awayLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(4).getPlayer_id() != null ? awayLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(5).getPlayer_name() != null ? awayLineupList.get(5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(5).getPlayer_id() != null ? awayLineupList.get(5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                    }

                                    // Same offset arithmetic as the home side: for an away 3-4-3,
                                    // totalDefendent is 3 and totalMidfielder 7, so forwards start
                                    // at index 8.
                                    int totalDefendent = parseInt(awayFormationArray[0]);
                                    int totalMidfielder = parseInt(awayFormationArray[1]) + totalDefendent;

                                    // Away midfield fills row3 right-aligned from index
                                    // totalDefendent + 1.
                                    switch (awayFormationArray[1]){
                                        // One away midfielder: after four defenders it is index 5
                                        // in away_md5.
                                        case "1":
                                            away_md1.setVisibility(View.GONE);
                                            away_md2.setVisibility(View.GONE);
                                            away_md3.setVisibility(View.GONE);
                                            away_md4.setVisibility(View.GONE);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Two away midfielders after five defenders, as in 5-2-3:
                                        // indexes 6 and 7 fill away_md4 and away_md5.
                                        case "2":
                                            away_md1.setVisibility(View.GONE);
                                            away_md2.setVisibility(View.GONE);
                                            away_md3.setVisibility(View.GONE);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Formation 4-3-3: indexes 5, 6 and 7 fill away_md3 to
                                        // away_md5.
                                        case "3":
                                            away_md1.setVisibility(View.GONE);
                                            away_md2.setVisibility(View.GONE);

                                            away_md3_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md3_img);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 3).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 3).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Formation 3-4-3: totalDefendent is 3, so indexes 4 to 7
                                        // fill away_md2 to away_md5 and away_md1 is hidden.
                                        case "4":
                                            away_md1.setVisibility(View.GONE);

                                            away_md2_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md2_img);

                                            away_md3_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md3_img);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 3).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 3).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 4).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 4).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Five away midfielders, as in 4-5-1: indexes 5 to 9 fill
                                        // away_md1 to away_md5.
                                        case "5":
                                            away_md1_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md1_img);

                                            away_md2_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md2_img);

                                            away_md3_name.setText(awayLineupList.get(totalDefendent + 3).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 3).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md3_img);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 4).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 4).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 5).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 5).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Other text leaves away row3 unbound.
                                        default:

                                            break;
                                    }

                                    // Away forwards fill row4 from totalMidfielder + 1. When the
                                    // response size is not 22 awayLineupList holds ten entries
                                    // (indexes 0 to 9), so a formation whose parts sum to ten
                                    // reaches index 10 here, get throws, and the outer catch shows
                                    // the no-data message.
                                    switch (awayFormationArray[2]){
                                        // One away forward, as in 4-5-1: totalMidfielder is 9, so
                                        // index 10 goes into away_fw5.
                                        case "1":

                                            away_fw1.setVisibility(View.GONE);
                                            away_fw2.setVisibility(View.GONE);
                                            away_fw3.setVisibility(View.GONE);
                                            away_fw4.setVisibility(View.GONE);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Two away forwards, as in 4-4-2: indexes 9 and 10 fill
                                        // away_fw4 and away_fw5.
                                        case "2":

                                            away_fw1.setVisibility(View.GONE);
                                            away_fw2.setVisibility(View.GONE);
                                            away_fw3.setVisibility(View.GONE);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Three away forwards, as in 3-4-3: indexes 8, 9 and 10
                                        // fill away_fw3 to away_fw5.
                                        case "3":

                                            away_fw1.setVisibility(View.GONE);
                                            away_fw2.setVisibility(View.GONE);

                                            away_fw3_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw3_img);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Four away forwards, as in 3-3-4: totalMidfielder is 6,
                                        // so indexes 7 to 10 fill away_fw2 to away_fw5.
                                        case "4":

                                            away_fw1.setVisibility(View.GONE);

                                            away_fw2_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw2_img);

                                            away_fw3_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw3_img);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Five away forwards, as in 3-2-5: indexes 6 to 10 fill
                                        // the whole of away row4.
                                        case "5":

                                            away_fw1_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw1_img);

                                            away_fw2_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw2_img);

                                            away_fw3_name.setText(awayLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw3_img);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 5).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 5).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;
                                    }

                                }else{
                                    // A part count other than three shows away row5; parts 0 to 3
                                    // are read, and fewer than three parts throw on a missing
                                    // index into the outer catch.
                                    Awayrow5.setVisibility(View.VISIBLE);

                                    // Away defender binding in this branch matches the three-part
                                    // one.
                                    switch (awayFormationArray[0]){
                                        // One away defender: index 1 alone into away_df5.
                                        case "1":
                                            away_df1.setVisibility(View.GONE);
                                            away_df2.setVisibility(View.GONE);
                                            away_df3.setVisibility(View.GONE);
                                            away_df4.setVisibility(View.GONE);

                                            away_df5_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Two away defenders: indexes 1 and 2 into away_df4 and
                                        // away_df5.
                                        case "2":
                                            away_df1.setVisibility(View.GONE);
                                            away_df2.setVisibility(View.GONE);
                                            away_df3.setVisibility(View.GONE);

                                            away_df4_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Formation 3-4-2-1: indexes 1 to 3 fill away_df3 to
                                        // away_df5.
                                        case "3":
                                            away_df1.setVisibility(View.GONE);
                                            away_df2.setVisibility(View.GONE);

                                            away_df3_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df3_img);

                                            away_df4_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(3).getPlayer_name() != null ? awayLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(3).getPlayer_id() != null ? awayLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Formation 4-2-3-1: indexes 1 to 4 fill away_df2 to
                                        // away_df5, and away_df1 is hidden.
                                        case "4":
                                            away_df1.setVisibility(View.GONE);

                                            away_df2_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df2_img);

                                            away_df3_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df3_img);

                                            away_df4_name.setText(awayLineupList.get(3).getPlayer_name() != null ? awayLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(3).getPlayer_id() != null ? awayLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(4).getPlayer_name() != null ? awayLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(4).getPlayer_id() != null ? awayLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                        // Five away defenders, as in 5-2-2-1: indexes 1 to 5 fill
                                        // the whole of away row2.
                                        case "5":
                                            away_df1_name.setText(awayLineupList.get(1).getPlayer_name() != null ? awayLineupList.get(1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(1).getPlayer_id() != null ? awayLineupList.get(1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df1_img);

                                            away_df2_name.setText(awayLineupList.get(2).getPlayer_name() != null ? awayLineupList.get(2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(2).getPlayer_id() != null ? awayLineupList.get(2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df2_img);

                                            away_df3_name.setText(awayLineupList.get(3).getPlayer_name() != null ? awayLineupList.get(3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(3).getPlayer_id() != null ? awayLineupList.get(3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df3_img);

                                            away_df4_name.setText(awayLineupList.get(4).getPlayer_name() != null ? awayLineupList.get(4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(4).getPlayer_id() != null ? awayLineupList.get(4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df4_img);

                                            away_df5_name.setText(awayLineupList.get(5).getPlayer_name() != null ? awayLineupList.get(5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(5).getPlayer_id() != null ? awayLineupList.get(5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_df5_img);

                                            break;
                                    }

                                    // For an away 3-4-2-1: totalDefendent 3, totalMidfielder 7,
                                    // totalForward 9, so the single last-line player is index 10.
                                    int totalDefendent = parseInt(awayFormationArray[0]);
                                    int totalMidfielder = parseInt(awayFormationArray[1]) + totalDefendent;
                                    int totalForward = parseInt(awayFormationArray[2]) + totalMidfielder;

                                    // Away second part fills row3 from index totalDefendent + 1.
                                    switch (awayFormationArray[1]){
                                        // Formation 4-1-4-1: the lone away midfielder is index 5
                                        // in away_md5.
                                        case "1":
                                            away_md1.setVisibility(View.GONE);
                                            away_md2.setVisibility(View.GONE);
                                            away_md3.setVisibility(View.GONE);
                                            away_md4.setVisibility(View.GONE);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Formation 4-2-3-1: indexes 5 and 6 fill away_md4 and
                                        // away_md5.
                                        case "2":
                                            away_md1.setVisibility(View.GONE);
                                            away_md2.setVisibility(View.GONE);
                                            away_md3.setVisibility(View.GONE);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Formation 4-3-1-2: indexes 5 to 7 fill away_md3 to
                                        // away_md5.
                                        case "3":
                                            away_md1.setVisibility(View.GONE);
                                            away_md2.setVisibility(View.GONE);

                                            away_md3_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md3_img);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 3).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 3).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Formation 3-4-2-1: indexes 4 to 7 fill away_md2 to
                                        // away_md5, and away_md1 is hidden.
                                        case "4":
                                            away_md1.setVisibility(View.GONE);

                                            away_md2_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md2_img);

                                            away_md3_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md3_img);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 3).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 3).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 4).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 4).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Formation 3-5-1-1: indexes 4 to 8 fill away_md1 to
                                        // away_md5.
                                        case "5":
                                            away_md1_name.setText(awayLineupList.get(totalDefendent + 1).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 1).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md1_img);

                                            away_md2_name.setText(awayLineupList.get(totalDefendent + 2).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 2).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md2_img);

                                            away_md3_name.setText(awayLineupList.get(totalDefendent + 3).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 3).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md3_img);

                                            away_md4_name.setText(awayLineupList.get(totalDefendent + 4).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 4).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md4_img);

                                            away_md5_name.setText(awayLineupList.get(totalDefendent + 5).getPlayer_name() != null ? awayLineupList.get(totalDefendent + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalDefendent + 5).getPlayer_id() != null ? awayLineupList.get(totalDefendent + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_md5_img);

                                            break;

                                        // Other text leaves away row3 unbound.
                                        default:

                                            break;
                                    }

                                    // Away third part fills row4 from totalMidfielder + 1; for
                                    // 3-4-2-1 that is indexes 8 and 9 in away_fw4 and away_fw5.
                                    switch (awayFormationArray[2]){
                                        // Formation 4-4-1-1: index 9 goes into away_fw5 and
                                        // away_fw1 to away_fw4 are hidden.
                                        case "1":

                                            away_fw1.setVisibility(View.GONE);
                                            away_fw2.setVisibility(View.GONE);
                                            away_fw3.setVisibility(View.GONE);
                                            away_fw4.setVisibility(View.GONE);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Formation 3-4-2-1: indexes 8 and 9 fill away_fw4 and
                                        // away_fw5.
                                        case "2":

                                            away_fw1.setVisibility(View.GONE);
                                            away_fw2.setVisibility(View.GONE);
                                            away_fw3.setVisibility(View.GONE);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Formation 4-2-3-1: indexes 7 to 9 fill away_fw3 to
                                        // away_fw5.
                                        case "3":

                                            away_fw1.setVisibility(View.GONE);
                                            away_fw2.setVisibility(View.GONE);

                                            away_fw3_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw3_img);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Formation 4-1-4-1: indexes 6 to 9 fill away_fw2 to
                                        // away_fw5.
                                        case "4":

                                            away_fw1.setVisibility(View.GONE);

                                            away_fw2_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw2_img);

                                            away_fw3_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw3_img);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;

                                        // Formation 3-1-5-1: indexes 5 to 9 fill the whole of away
                                        // row4.
                                        case "5":

                                            away_fw1_name.setText(awayLineupList.get(totalMidfielder + 1).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 1).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw1_img);

                                            away_fw2_name.setText(awayLineupList.get(totalMidfielder + 2).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 2).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw2_img);

                                            away_fw3_name.setText(awayLineupList.get(totalMidfielder + 3).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 3).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw3_img);

                                            away_fw4_name.setText(awayLineupList.get(totalMidfielder + 4).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 4).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 4).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw4_img);

                                            away_fw5_name.setText(awayLineupList.get(totalMidfielder + 5).getPlayer_name() != null ? awayLineupList.get(totalMidfielder + 5).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalMidfielder + 5).getPlayer_id() != null ? awayLineupList.get(totalMidfielder + 5).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw5_img);

                                            break;
                                    }

                                    // The away fourth part fills the three row5 slots from
                                    // totalForward + 1; a value above 3 binds nothing there.
                                    switch (awayFormationArray[3]){
                                        // Formation 3-4-2-1: totalForward is 9, so index 10 goes
                                        // into away_fw8 and away_fw6 and away_fw7 are hidden.
                                        case "1":

                                            away_fw6.setVisibility(View.GONE);
                                            away_fw7.setVisibility(View.GONE);

                                            away_fw8_name.setText(awayLineupList.get(totalForward + 1).getPlayer_name() != null ? awayLineupList.get(totalForward + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalForward + 1).getPlayer_id() != null ? awayLineupList.get(totalForward + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw8_img);

                                            break;

                                        // Formation 4-3-1-2: totalForward is 8, so indexes 9 and
                                        // 10 fill away_fw7 and away_fw8.
                                        case "2":

                                            away_fw6.setVisibility(View.GONE);

                                            away_fw7_name.setText(awayLineupList.get(totalForward + 1).getPlayer_name() != null ? awayLineupList.get(totalForward + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalForward + 1).getPlayer_id() != null ? awayLineupList.get(totalForward + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw7_img);

                                            away_fw8_name.setText(awayLineupList.get(totalForward + 2).getPlayer_name() != null ? awayLineupList.get(totalForward + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalForward + 2).getPlayer_id() != null ? awayLineupList.get(totalForward + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw8_img);
                                            break;

                                        // Formation 3-3-1-3: totalForward is 7, so indexes 8 to 10
                                        // fill away_fw6 to away_fw8.
                                        case "3":

                                            away_fw6_name.setText(awayLineupList.get(totalForward + 1).getPlayer_name() != null ? awayLineupList.get(totalForward + 1).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalForward + 1).getPlayer_id() != null ? awayLineupList.get(totalForward + 1).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw6_img);

                                            away_fw7_name.setText(awayLineupList.get(totalForward + 2).getPlayer_name() != null ? awayLineupList.get(totalForward + 2).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalForward + 2).getPlayer_id() != null ? awayLineupList.get(totalForward + 2).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw7_img);

                                            away_fw8_name.setText(awayLineupList.get(totalForward + 3).getPlayer_name() != null ? awayLineupList.get(totalForward + 3).getPlayer_name() : getString(R.string.unknown_referee));
                                            Glide.with(getActivity())
                                                    .load(Lib.getPersonImg(parseInt(awayLineupList.get(totalForward + 3).getPlayer_id() != null ? awayLineupList.get(totalForward + 3).getPlayer_id() : "0")))
                                                    .apply(options)
                                                    .into(away_fw8_img);
                                            break;
                                    }

                                }

                            }else{

                                // No usable formations: getLineup() is non-null here because the
                                // first branch took the null case. With at least one player the
                                // pitch is hidden and only the lists are shown, using the same
                                // home and away split as above.
                                if (response.body().getLineup().getLineUpLists().size() > 0){
                                    lineup_design.setVisibility(View.GONE);
                                    lineup_list.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setRefreshing(false);

                                    try {
                                        // Same home split and in-place sort as the formation
                                        // branch; a short list leaves homeLineupList empty.
                                        homeLineupList = response.body().getLineup().getLineUpLists().subList(0,11);
                                        Collections.sort(homeLineupList);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    try {

                                        // Same away rule: entries 11 to 21 for a 22-entry list,
                                        // entries 11 to 20 otherwise.
                                        if (response.body().getLineup().getLineUpLists().size() == 22){
                                            awayLineupList = response.body().getLineup().getLineUpLists().subList(11,22);
                                        }else{
                                            awayLineupList = response.body().getLineup().getLineUpLists().subList(11,21);
                                        }

                                        Collections.sort(awayLineupList);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // With no pitch to draw, the adapters are the whole visible
                                    // result of this branch.
                                    lineup_list_home.setAdapter(new LineUpListAdapter(homeLineupList, getActivity()));
                                    lineup_list_away.setAdapter(new LineUpListAdapter(awayLineupList, getActivity()));

                                }else {
                                    // An empty player list ends like a null lineup: message shown
                                    // and refresh wrapper hidden.
                                    swipeRefreshLayout.setRefreshing(false);
                                    no_data_msg.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }

                            }

                        }catch (Exception e){
                            // Views bound before the exception keep their new values; this handler
                            // changes only the message and the wrapper visibility.
                            e.printStackTrace();
                            no_data_msg.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }

                    // Called when no response could be produced, such as a network error or a body
                    // that fails to parse; it shows the no-data message, hides the refresh wrapper
                    // and leaves any earlier pitch content in place.
                    @Override
                    public void onFailure(@NonNull Call<LineUp> call, @NonNull Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        mainScrollView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        no_data_msg.setVisibility(View.VISIBLE);
                    }
                });
        }else {
            // Offline at this point: the dialog is shown and no request is enqueued, while the
            // crest loading below still runs.
            showNoInternetDialog(getActivity(), true);
        }

        // Crests load whether or not a request was sent, each in its own try so a failure on the
        // home crest does not skip the away one. The source comes from Lib.getTeamImg with the
        // stored team id.
        try {
            Glide.with(getActivity())
                    .load(Lib.getTeamImg(lib.getData("fix_spec_home_id")))
                    .apply(options1)
                    .into(home_team_img);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Glide.with(getActivity())
                    .load(Lib.getTeamImg(lib.getData("fix_spec_away_id")))
                    .apply(options1)
                    .into(away_team_img);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh callback; reruns the whole initView sequence, including the connection
     * check, header text, a new request and the crest loads.
     */
    @Override
    public void onRefresh() {
        initView();
    }
}
