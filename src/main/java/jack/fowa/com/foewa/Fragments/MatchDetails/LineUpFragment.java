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

public class LineUpFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private AdLoader adLoader;
    RelativeLayout no_data_msg;
    Lib lib;

    /**
     * Placeholder and error use the same drawable, so a slot looks the same while loading and
     * after a failed load. RESOURCE keeps only the decoded, transformed image in the disk cache,
     * not the original download.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.referee)
            .error(R.drawable.referee)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Same caching rules as options, with a different fallback drawable for images loaded with
     * this set.
     */
    private RequestOptions options1 = new RequestOptions()
            .placeholder(R.drawable.tnp)
            .error(R.drawable.tnp)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    ScrollView mainScrollView;
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Each player slot is three views: a RelativeLayout container, a CircleImageView for the photo
     * and a TextView for the name. Fields are grouped by row: defenders, midfielders, forwards
     * 1-5, then forwards 6-8.
     */
    RelativeLayout home_df1, home_df2, home_df3, home_df4, home_df5;
    RelativeLayout home_md1, home_md2, home_md3, home_md4, home_md5;
    RelativeLayout home_fw1, home_fw2, home_fw3, home_fw4, home_fw5;
    RelativeLayout home_fw6, home_fw7, home_fw8;
    CircleImageView home_goal_img;
    CircleImageView home_df1_img, home_df2_img, home_df3_img, home_df4_img, home_df5_img;
    TextView home_goal_name, home_df1_name, home_df2_name, home_df3_name, home_df4_name, home_df5_name;
    CircleImageView home_md1_img, home_md2_img, home_md3_img, home_md4_img, home_md5_img;
    TextView home_md1_name, home_md2_name, home_md3_name, home_md4_name, home_md5_name;
    CircleImageView home_fw1_img, home_fw2_img, home_fw3_img, home_fw4_img, home_fw5_img;
    TextView home_fw1_name, home_fw2_name, home_fw3_name, home_fw4_name, home_fw5_name;
    CircleImageView home_fw6_img, home_fw7_img, home_fw8_img;
    TextView home_fw6_name, home_fw7_name, home_fw8_name;

    RelativeLayout away_df1, away_df2, away_df3, away_df4, away_df5;
    RelativeLayout away_md1, away_md2, away_md3, away_md4, away_md5;
    RelativeLayout away_fw1, away_fw2, away_fw3, away_fw4, away_fw5;
    RelativeLayout away_fw6, away_fw7, away_fw8;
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
     * Homerow5 and Awayrow5 are the containers of the three-slot fifth row. lineup_design holds
     * the pitch graphic, while lineup_list holds the plain home and away ListViews.
     */
    LinearLayout Homerow5, Awayrow5, lineup_design;
    private RelativeLayout lineup_list;
    private ListView lineup_list_home, lineup_list_away;
    TextView lineup_away_name, lineup_home_name, lineup_away_formation, lineup_home_formation;
    TextView lineup_home_list_header, lineup_away_list_header;
    ImageView home_team_img, away_team_img;
    TextView home_name, away_name;


    /**
     * The fragment always gets an argument Bundle, but it is empty. No match or team data arrives
     * through the arguments.
     */
    public static LineUpFragment newInstance() {
        Bundle bundle = new Bundle();
        LineUpFragment fragment = new LineUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressLint("CutPasteId")
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // MDetect is initialised with the host activity on every view creation, before the layout
        // is inflated.
        MDetect.INSTANCE.init(getActivity());
        // attachToRoot is false because the Fragment adds the returned view to its container
        // itself. Attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.details_line_up_fragment, container, false);

        // A new Lib is created for each view creation and is tied to the current activity. It
        // supplies the stored theme value read below.
        lib = new Lib(getActivity());
        no_data_msg = view.findViewById(R.id.no_data_msg);

        lineup_list = (RelativeLayout) view.findViewById(R.id.lineup_list);
        lineup_design = (LinearLayout) view.findViewById(R.id.lineup_design);
        lineup_home_list_header = (TextView) view.findViewById(R.id.lineup_home_list_header);
        lineup_away_list_header = (TextView) view.findViewById(R.id.lineup_away_list_header);

        Homerow5 = (LinearLayout) view.findViewById(R.id.lineup_home_row5);
        Awayrow5 = (LinearLayout) view.findViewById(R.id.lineup_away_row5);

        home_team_img = (ImageView) view.findViewById(R.id.lineup_home_team_img);
        away_team_img = (ImageView) view.findViewById(R.id.lineup_away_team_img);

        home_name = (TextView) view.findViewById(R.id.lineup_home_name);
        away_name = (TextView) view.findViewById(R.id.lineup_away_name);

        mainScrollView = (ScrollView) view.findViewById(R.id.lineup_main_scrollview);
        // The scroll view sits inside this SwipeRefreshLayout, so the refresh gesture starts only
        // when the scroll view is at its top.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.lineup_main_swipeRefreshLayout);

        lineup_list_home = (ListView) view.findViewById(R.id.lineup_list_home);
        lineup_list_away = (ListView) view.findViewById(R.id.lineup_list_away);

        // The pitch layout numbers rows from the goal out. Row 2 holds defenders df1..df5, row 3
        // midfielders md1..md5, and row 4 forwards fw1..fw5. The goalkeeper has no slot container
        // here, only an image and a name.
        home_df1 = (RelativeLayout) view.findViewById(R.id.lineup_home_row2_gp1);
        home_df2 = (RelativeLayout) view.findViewById(R.id.lineup_home_row2_gp2);
        home_df3 = (RelativeLayout) view.findViewById(R.id.lineup_home_row2_gp3);
        home_df4 = (RelativeLayout) view.findViewById(R.id.lineup_home_row2_gp4);
        home_df5 = (RelativeLayout) view.findViewById(R.id.lineup_home_row2_gp5);
        home_md1 = (RelativeLayout) view.findViewById(R.id.lineup_home_row3_gp1);
        home_md2 = (RelativeLayout) view.findViewById(R.id.lineup_home_row3_gp2);
        home_md3 = (RelativeLayout) view.findViewById(R.id.lineup_home_row3_gp3);
        home_md4 = (RelativeLayout) view.findViewById(R.id.lineup_home_row3_gp4);
        home_md5 = (RelativeLayout) view.findViewById(R.id.lineup_home_row3_gp5);
        home_fw1 = (RelativeLayout) view.findViewById(R.id.lineup_home_row4_gp1);
        home_fw2 = (RelativeLayout) view.findViewById(R.id.lineup_home_row4_gp2);
        home_fw3 = (RelativeLayout) view.findViewById(R.id.lineup_home_row4_gp3);
        home_fw4 = (RelativeLayout) view.findViewById(R.id.lineup_home_row4_gp4);
        home_fw5 = (RelativeLayout) view.findViewById(R.id.lineup_home_row4_gp5);
        // Forwards fw6..fw8 live in a fifth row with only three slots (gp1..gp3). That row's
        // container is Homerow5, so it can be shown or hidden as a whole. The away side below
        // mirrors this mapping with Awayrow5.
        home_fw6 = (RelativeLayout) view.findViewById(R.id.lineup_home_row5_gp1);
        home_fw7 = (RelativeLayout) view.findViewById(R.id.lineup_home_row5_gp2);
        home_fw8 = (RelativeLayout) view.findViewById(R.id.lineup_home_row5_gp3);

        home_goal_img = (CircleImageView) view.findViewById(R.id.lineup_home_goal_img);
        home_goal_name = (TextView) view.findViewById(R.id.lineup_home_goal_name);
        home_df1_img = (CircleImageView) view.findViewById(R.id.lineup_home_df1_img);
        home_df1_name = (TextView) view.findViewById(R.id.lineup_home_df1_name);
        home_df2_img = (CircleImageView) view.findViewById(R.id.lineup_home_df2_img);
        home_df2_name = (TextView) view.findViewById(R.id.lineup_home_df2_name);
        home_df3_img = (CircleImageView) view.findViewById(R.id.lineup_home_df3_img);
        home_df3_name = (TextView) view.findViewById(R.id.lineup_home_df3_name);
        home_df4_img = (CircleImageView) view.findViewById(R.id.lineup_home_df4_img);
        home_df4_name = (TextView) view.findViewById(R.id.lineup_home_df4_name);
        home_df5_img = (CircleImageView) view.findViewById(R.id.lineup_home_df5_img);
        home_df5_name = (TextView) view.findViewById(R.id.lineup_home_df5_name);
        home_md1_img = (CircleImageView) view.findViewById(R.id.lineup_home_md1_img);
        home_md1_name = (TextView) view.findViewById(R.id.lineup_home_md1_name);
        home_md2_img = (CircleImageView) view.findViewById(R.id.lineup_home_md2_img);
        home_md2_name = (TextView) view.findViewById(R.id.lineup_home_md2_name);
        home_md3_img = (CircleImageView) view.findViewById(R.id.lineup_home_md3_img);
        home_md3_name = (TextView) view.findViewById(R.id.lineup_home_md3_name);
        home_md4_img = (CircleImageView) view.findViewById(R.id.lineup_home_md4_img);
        home_md4_name = (TextView) view.findViewById(R.id.lineup_home_md4_name);
        home_md5_img = (CircleImageView) view.findViewById(R.id.lineup_home_md5_img);
        home_md5_name = (TextView) view.findViewById(R.id.lineup_home_md5_name);
        home_fw1_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw1_img);
        home_fw1_name = (TextView) view.findViewById(R.id.lineup_home_fw1_name);
        home_fw2_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw2_img);
        home_fw2_name = (TextView) view.findViewById(R.id.lineup_home_fw2_name);
        home_fw3_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw3_img);
        home_fw3_name = (TextView) view.findViewById(R.id.lineup_home_fw3_name);
        home_fw4_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw4_img);
        home_fw4_name = (TextView) view.findViewById(R.id.lineup_home_fw4_name);
        home_fw5_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw5_img);
        home_fw5_name = (TextView) view.findViewById(R.id.lineup_home_fw5_name);
        home_fw6_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw6_img);
        home_fw6_name = (TextView) view.findViewById(R.id.lineup_home_fw6_name);
        home_fw7_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw7_img);
        home_fw7_name = (TextView) view.findViewById(R.id.lineup_home_fw7_name);
        home_fw8_img = (CircleImageView) view.findViewById(R.id.lineup_home_fw8_img);
        home_fw8_name = (TextView) view.findViewById(R.id.lineup_home_fw8_name);

        away_df1 = (RelativeLayout) view.findViewById(R.id.lineup_away_row2_gp1);
        away_df2 = (RelativeLayout) view.findViewById(R.id.lineup_away_row2_gp2);
        away_df3 = (RelativeLayout) view.findViewById(R.id.lineup_away_row2_gp3);
        away_df4 = (RelativeLayout) view.findViewById(R.id.lineup_away_row2_gp4);
        away_df5 = (RelativeLayout) view.findViewById(R.id.lineup_away_row2_gp5);
        away_md1 = (RelativeLayout) view.findViewById(R.id.lineup_away_row3_gp1);
        away_md2 = (RelativeLayout) view.findViewById(R.id.lineup_away_row3_gp2);
        away_md3 = (RelativeLayout) view.findViewById(R.id.lineup_away_row3_gp3);
        away_md4 = (RelativeLayout) view.findViewById(R.id.lineup_away_row3_gp4);
        away_md5 = (RelativeLayout) view.findViewById(R.id.lineup_away_row3_gp5);
        away_fw1 = (RelativeLayout) view.findViewById(R.id.lineup_away_row4_gp1);
        away_fw2 = (RelativeLayout) view.findViewById(R.id.lineup_away_row4_gp2);
        away_fw3 = (RelativeLayout) view.findViewById(R.id.lineup_away_row4_gp3);
        away_fw4 = (RelativeLayout) view.findViewById(R.id.lineup_away_row4_gp4);
        away_fw5 = (RelativeLayout) view.findViewById(R.id.lineup_away_row4_gp5);
        away_fw6 = (RelativeLayout) view.findViewById(R.id.lineup_away_row5_gp1);
        away_fw7 = (RelativeLayout) view.findViewById(R.id.lineup_away_row5_gp2);
        away_fw8 = (RelativeLayout) view.findViewById(R.id.lineup_away_row5_gp3);

        away_goal_img = (CircleImageView) view.findViewById(R.id.lineup_away_goal_img);
        away_goal_name = (TextView) view.findViewById(R.id.lineup_away_goal_name);
        away_df1_img = (CircleImageView) view.findViewById(R.id.lineup_away_df1_img);
        away_df1_name = (TextView) view.findViewById(R.id.lineup_away_df1_name);
        away_df2_img = (CircleImageView) view.findViewById(R.id.lineup_away_df2_img);
        away_df2_name = (TextView) view.findViewById(R.id.lineup_away_df2_name);
        away_df3_img = (CircleImageView) view.findViewById(R.id.lineup_away_df3_img);
        away_df3_name = (TextView) view.findViewById(R.id.lineup_away_df3_name);
        away_df4_img = (CircleImageView) view.findViewById(R.id.lineup_away_df4_img);
        away_df4_name = (TextView) view.findViewById(R.id.lineup_away_df4_name);
        away_df5_img = (CircleImageView) view.findViewById(R.id.lineup_away_df5_img);
        away_df5_name = (TextView) view.findViewById(R.id.lineup_away_df5_name);
        away_md1_img = (CircleImageView) view.findViewById(R.id.lineup_away_md1_img);
        away_md1_name = (TextView) view.findViewById(R.id.lineup_away_md1_name);
        away_md2_img = (CircleImageView) view.findViewById(R.id.lineup_away_md2_img);
        away_md2_name = (TextView) view.findViewById(R.id.lineup_away_md2_name);
        away_md3_img = (CircleImageView) view.findViewById(R.id.lineup_away_md3_img);
        away_md3_name = (TextView) view.findViewById(R.id.lineup_away_md3_name);
        away_md4_img = (CircleImageView) view.findViewById(R.id.lineup_away_md4_img);
        away_md4_name = (TextView) view.findViewById(R.id.lineup_away_md4_name);
        away_md5_img = (CircleImageView) view.findViewById(R.id.lineup_away_md5_img);
        away_md5_name = (TextView) view.findViewById(R.id.lineup_away_md5_name);
        away_fw1_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw1_img);
        away_fw1_name = (TextView) view.findViewById(R.id.lineup_away_fw1_name);
        away_fw2_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw2_img);
        away_fw2_name = (TextView) view.findViewById(R.id.lineup_away_fw2_name);
        away_fw3_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw3_img);
        away_fw3_name = (TextView) view.findViewById(R.id.lineup_away_fw3_name);
        away_fw4_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw4_img);
        away_fw4_name = (TextView) view.findViewById(R.id.lineup_away_fw4_name);
        away_fw5_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw5_img);
        away_fw5_name = (TextView) view.findViewById(R.id.lineup_away_fw5_name);
        away_fw6_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw6_img);
        away_fw6_name = (TextView) view.findViewById(R.id.lineup_away_fw6_name);
        away_fw7_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw7_img);
        away_fw7_name = (TextView) view.findViewById(R.id.lineup_away_fw7_name);
        away_fw8_img = (CircleImageView) view.findViewById(R.id.lineup_away_fw8_img);
        away_fw8_name = (TextView) view.findViewById(R.id.lineup_away_fw8_name);

        // This id was already looked up into home_name, so lineup_home_name and home_name hold the
        // same TextView. Text set through either field shows in the same place. The same holds for
        // lineup_away_name and away_name.
        lineup_home_name = (TextView) view.findViewById(R.id.lineup_home_name);
        lineup_home_formation = (TextView) view.findViewById(R.id.lineup_home_formation);
        lineup_away_name = (TextView) view.findViewById(R.id.lineup_away_name);
        lineup_away_formation = (TextView) view.findViewById(R.id.lineup_away_formation);

        RelativeLayout layout = view.findViewById(R.id.details_layout);

        // The stored theme must equal "DARK" exactly, including case. Any other value falls
        // through to the white background.
        if (lib.getData("fw_theme").equals("DARK")) {
            layout.setBackgroundColor(Color.parseColor("#2b3035"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The views are populated only when a connection is present. Otherwise every bound view
        // keeps its layout defaults and only the no-internet dialog is shown.
        if (Lib.isConnected(getActivity())) {
            initView();
        } else {
            Lib.showNoInternetDialog(getActivity(), true);
        }

        // The refresh listener is set after the connectivity branch, so it is attached whether or
        // not initView() ran. Offline, a pull-to-refresh gesture still reaches this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;

    }

}
