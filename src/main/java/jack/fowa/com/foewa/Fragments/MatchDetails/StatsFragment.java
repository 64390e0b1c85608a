/*
 * Shows the statistics of one football match as pairs of home and away numbers with progress bars.
 * onCreateView binds every label, bar and image, sets the section titles in the Myanmar text
 * encoding the device renders, colors everything for the stored light or dark theme, and starts
 * the first load if a connection exists. initView, which each swipe refresh also runs, fetches a
 * Stats object for the match id that onCreateView read from Lib storage. Its callback fills the
 * home rows from entry 0 of the stats data list and the away rows from entry 1. Each row has its
 * own try block, so a missing or malformed value sets only that row's text to zero.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import jack.fowa.com.foewa.Model.Stats;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Request.RequestService;
import jack.fowa.com.foewa.Utils.Lib;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that keeps every view of the stats screen in a field, so the asynchronous response
 * callback in initView can write into the views long after onCreateView has returned. Fields
 * ending in _h belong to the home side and are filled from data entry 0. Fields ending in _a
 * belong to the away side and are filled from entry 1. A title label with no suffix names the row.
 */
public class StatsFragment extends Fragment {

    /**
     * Home and away bars for the shot-detail and card rows. The response callback gives each bar
     * its side's percentage share of the pair's combined count. The bars are not reset before a
     * new request, so a row whose block fails keeps the progress it had from an earlier answer.
     */
    private ProgressBar sot_prog_h;
    private ProgressBar sot_prog_a;
    private ProgressBar sft_prog_h;
    private ProgressBar sft_prog_a;
    private ProgressBar blks_prog_h;
    private ProgressBar blks_prog_a;
    private ProgressBar sib_prog_h;
    private ProgressBar sib_prog_a;
    private ProgressBar sob_prog_h;
    private ProgressBar sob_prog_a;
    private ProgressBar y_prog_h;
    private ProgressBar y_prog_a;
    private ProgressBar r_prog_h;
    private ProgressBar r_prog_a;

    /**
     * Round images for the referee and both coaches. Glide fills them using the shared options
     * field, so they show the referee drawable while a load is pending and after a load error.
     */
    private CircleImageView referee_img;
    private CircleImageView visitor_coach_img;
    private CircleImageView local_coach_img;

    /**
     * Message container shown in place of the stats when the request fails, the body or its stats
     * object is null, or the data list is empty. The callbacks always switch it to the opposite
     * visibility of the refresh layout.
     */
    private RelativeLayout no_data_msg;
    /**
     * These two images are loaded from the home and away team ids kept in Lib storage. They do not
     * use the coach data in the response, even though they sit in the coach area of the layout.
     */
    private ImageView hcoach_cty_img;
    private ImageView acoach_cty_img;
    /**
     * Total-shots bars. Like every other pair except ball possession, each bar shows its side's
     * share of the combined count, truncated to an int.
     */
    private ProgressBar tlp_h;
    private ProgressBar tlp_a;
    private ProgressBar accu_pass_prog_h;
    private ProgressBar accu_pass_prog_a;
    private ProgressBar pass_succ_prog_h;
    private ProgressBar pass_succ_prog_a;
    private ProgressBar foul_prog_h;
    private ProgressBar foul_prog_a;
    private ProgressBar corner_prog_h;
    private ProgressBar corner_prog_a;
    private ProgressBar offs_prog_h;
    private ProgressBar offs_prog_a;
    private ProgressBar atk_prog_h;
    private ProgressBar atk_prog_a;
    private ProgressBar atk_danger_prog_h;
    private ProgressBar atk_danger_prog_a;
    private ProgressBar save_prog_h;
    private ProgressBar save_prog_a;
    private ProgressBar subst_prog_h;
    private ProgressBar subst_prog_a;
    private ProgressBar glk_prog_h;
    private ProgressBar glk_prog_a;
    private ProgressBar ball_save_prog_h;
    private ProgressBar ball_save_prog_a;
    /**
     * Ball-possession bars. Unlike the other pairs, each one receives its own possession value
     * parsed as an int, and no share is computed for it.
     */
    private ProgressBar bps_h;
    private ProgressBar bps_a;
    /**
     * Pull-to-refresh wrapper. Its spinner marks a request in flight. Its visibility is turned off
     * whenever the no-data message is shown and turned on again only by a response that has stats
     * rows.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Match id read once in onCreateView from Lib storage under fix_spec_mid. Every request,
     * refreshes included, reuses this field, so a value stored later is not seen until the view is
     * created again.
     */
    private String match_id;

    /**
     * Holds the stats content. initView hides it while a request runs, and each callback or
     * offline branch then decides whether it is shown.
     */
    private ScrollView scrollView;

    /**
     * Section and row title labels. onCreateView sets their text from string resources, converting
     * it first when the device does not render Unicode Myanmar.
     */
    private TextView referee;
    private TextView coaches;
    private TextView top_stats;
    private TextView ballpossession_h;
    private TextView total_shots;
    private TextView ballpossession;
    private TextView ballpossession_a;
    private TextView total_shots_h;
    private TextView accurate_passes;
    private TextView total_shots_a;
    private TextView passess_success;
    private TextView fouls;
    private TextView corners;
    private TextView offsides;
    private TextView attacks;
    private TextView dangerous_attacks;
    private TextView substitution;
    private TextView goalKick;
    private TextView freeKick;
    private TextView ball_save;
    private TextView shot_details;
    private TextView shot_inside_box;
    private TextView shot_outside_box;
    private TextView fouls_h;
    private TextView fouls_a;
    private TextView corners_h;
    private TextView corners_a;
    private TextView offsides_h;
    private TextView offsides_a;
    private TextView attacks_h;
    private TextView attacks_a;
    private TextView dangerous_attacks_h;
    private TextView dangerous_attacks_a;
    private TextView substitution_h;
    private TextView substitution_a;
    private TextView goalKick_h;
    private TextView goalKick_a;
    private TextView freeKick_h;
    private TextView freeKick_a;
    private TextView ball_save_h;
    private TextView ball_save_a;
    private TextView shots;
    private TextView shots_on_target;
    private TextView shot_off_target;
    private TextView blocked_shots;
    private TextView y_r_details;
    private TextView y;
    private TextView r;
    private TextView referee_name;
    private TextView coach_h;
    private TextView coach_a;
    /**
     * Outer container whose background onCreateView sets from the stored theme.
     */
    private LinearLayout group;

    /**
     * Home and away value labels. The response callback writes the numbers into them, and a failed
     * row gets the zero string resource instead.
     */
    private TextView accurate_passes_h;
    private TextView accurate_passes_a;
    private TextView passess_success_h;
    private TextView passess_success_a;
    private TextView saves_h;
    private TextView saves_a;
    private TextView saves;
    private TextView shots_on_target_h;
    private TextView shots_on_target_a;
    private TextView shot_off_target_h;
    private TextView shot_off_target_a;
    private TextView blocked_shots_h;
    private TextView blocked_shots_a;
    private TextView shot_inside_box_h;
    private TextView shot_inside_box_a;
    private TextView shot_outside_box_h;
    private TextView shot_outside_box_a;
    private TextView y_h;
    private TextView y_a;
    private TextView r_h;
    private TextView r_a;

    /**
     * Helper built from the activity in onCreateView. It supplies the stored match id, team ids,
     * theme and language settings, and the Myanmar digit conversion used by every row.
     */
    private Lib lib;
    private AdLoader adLoader;

    /**
     * Glide options shared by every image load in this fragment. The referee drawable is shown
     * while loading and again after a load error, and decoded images are cached on disk as
     * resources.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.referee)
            .error(R.drawable.referee)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Creates the fragment with an empty argument bundle. The match to show is not passed in here.
     * It is read from Lib storage under fix_spec_mid when the view is built, so that value has to
     * be stored before this fragment's view is created.
     */
    public static StatsFragment newInstance() {
        Bundle args = new Bundle();
        StatsFragment fragment = new StatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prepares the view in a fixed order: font detection and Lib setup first, then every view
     * lookup, then titles, theme colors and the refresh listener, and the first load last. The
     * ResourceType suppression covers calls that read color resources through getString so their
     * text can be handed to Color.parseColor.
     */
    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // MDetect has to be initialized with the activity before isUnicode is called below. That
        // answer decides how every title string is encoded.
        MDetect.INSTANCE.init(getActivity());
        lib = new Lib(getActivity());
        // Read before any request is started, because initView sends this field as the match id
        // and reads nothing from the fragment's arguments.
        match_id = lib.getData("fix_spec_mid");
        // Inflated without attaching it to the container, as a fragment view must be. The
        // container only supplies layout parameters, and the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.details_stats_fragment, container, false);
        // All lookups below must finish before the title, theme and request code runs. Each of
        // those steps writes into these fields, and the response callback may run at any later
        // time.
        group = view.findViewById(R.id.details_stats_group);
        swipeRefreshLayout = view.findViewById(R.id.details_stats_swipeRefreshLayout);
        scrollView = view.findViewById(R.id.stats_main_scroll);
        no_data_msg = view.findViewById(R.id.no_data_msg);

        hcoach_cty_img = view.findViewById(R.id.details_stats_h_coach_country_img);
        acoach_cty_img = view.findViewById(R.id.details_stats_a_coach_country_img);

        bps_h = view.findViewById(R.id.details_stats_ballPossession_home_progress);
        bps_a = view.findViewById(R.id.details_stats_ballPossession_away_progress);
        tlp_h = view.findViewById(R.id.details_stats_totalShots_home_progress);
        tlp_a = view.findViewById(R.id.details_stats_totalShots_away_progress);
        accu_pass_prog_h = view.findViewById(R.id.details_stats_accuratePasses_home_progress);
        accu_pass_prog_a = view.findViewById(R.id.details_stats_accuratePasses_away_progress);
        pass_succ_prog_h = view.findViewById(R.id.details_stats_passesSuccess_home_progress);
        pass_succ_prog_a = view.findViewById(R.id.details_stats_passesSuccess_away_progress);
        foul_prog_h = view.findViewById(R.id.details_stats_fouls_home_progress);
        foul_prog_a = view.findViewById(R.id.details_stats_fouls_away_progress);
        corner_prog_h = view.findViewById(R.id.details_stats_corners_home_progress);
        corner_prog_a = view.findViewById(R.id.details_stats_corners_away_progress);
        offs_prog_h = view.findViewById(R.id.details_stats_offsides_home_progress);
        offs_prog_a = view.findViewById(R.id.details_stats_offsides_away_progress);
        atk_prog_h = view.findViewById(R.id.details_stats_attacks_home_progress);
        atk_prog_a = view.findViewById(R.id.details_stats_attacks_away_progress);
        atk_danger_prog_h = view.findViewById(R.id.details_stats_dangerousAttacks_home_progress);
        atk_danger_prog_a = view.findViewById(R.id.details_stats_dangerousAttacks_away_progress);
        save_prog_h = view.findViewById(R.id.details_stats_saves_home_progress);
        save_prog_a = view.findViewById(R.id.details_stats_saves_away_progress);
        subst_prog_h = view.findViewById(R.id.details_stats_substitution_home_progress);
        subst_prog_a = view.findViewById(R.id.details_stats_substitution_away_progress);
        glk_prog_h = view.findViewById(R.id.details_stats_goalKick_home_progress);
        glk_prog_a = view.findViewById(R.id.details_stats_goalKick_away_progress);
        ball_save_prog_h = view.findViewById(R.id.details_stats_ballSave_home_progress);
        ball_save_prog_a = view.findViewById(R.id.details_stats_ballSave_away_progress);

        // Shot-detail and card bars. They are filled from the shots sub-object and the card counts
        // in each side's data entry.
        sot_prog_h = view.findViewById(R.id.details_stats_shotOnTarget_home_progress);
        sot_prog_a = view.findViewById(R.id.details_stats_shotOnTarget_away_progress);
        sft_prog_h = view.findViewById(R.id.details_stats_shotOffTarget_home_progress);
        sft_prog_a = view.findViewById(R.id.details_stats_shotOffTarget_away_progress);
        blks_prog_h = view.findViewById(R.id.details_stats_blockedShots_home_progress);
        blks_prog_a = view.findViewById(R.id.details_stats_blockedShots_away_progress);
        sib_prog_h = view.findViewById(R.id.details_stats_shotInsideBox_home_progress);
        sib_prog_a = view.findViewById(R.id.details_stats_shotInsideBox_away_progress);
        sob_prog_h = view.findViewById(R.id.details_stats_shotOutSideBox_home_progress);
        sob_prog_a = view.findViewById(R.id.details_stats_shotOutSideBox_away_progress);
        y_prog_h = view.findViewById(R.id.details_stats_yellowCard_home_progress);
        y_prog_a = view.findViewById(R.id.details_stats_yellowCard_away_progress);
        r_prog_h = view.findViewById(R.id.details_stats_redCard_home_progress);
        r_prog_a = view.findViewById(R.id.details_stats_redCard_away_progress);

        // The referee name and coach names are filled from the referee and coach sub-objects of
        // the response, not from the stats list that feeds the other labels.
        referee_img = view.findViewById(R.id.details_stats_referee_img);
        local_coach_img = view.findViewById(R.id.details_stats_h_coach_img);
        visitor_coach_img = view.findViewById(R.id.details_stats_a_coach_img);
        referee = view.findViewById(R.id.details_stats_referee);
        referee_name = view.findViewById(R.id.details_stats_referee_name);
        coaches = view.findViewById(R.id.details_stats_coaches);
        coach_h = view.findViewById(R.id.details_stats_h_coach_name);
        coach_a = view.findViewById(R.id.details_stats_a_coach_name);
        top_stats = view.findViewById(R.id.details_stats_topStats);
        ballpossession_h = view.findViewById(R.id.details_stats_ballPossession_home);
        ballpossession = view.findViewById(R.id.details_stats_ballPossession_text);
        ballpossession_a = view.findViewById(R.id.details_stats_ballPossession_away);
        total_shots = view.findViewById(R.id.details_stats_totalShots_text);
        total_shots_h = view.findViewById(R.id.details_stats_totalShots_home);
        total_shots_a = view.findViewById(R.id.details_stats_totalShots_away);
        accurate_passes = view.findViewById(R.id.details_stats_accuratePasses_text);
        accurate_passes_h = view.findViewById(R.id.details_stats_accuratePasses_home);
        accurate_passes_a = view.findViewById(R.id.details_stats_accuratePasses_away);
        passess_success = view.findViewById(R.id.details_stats_passesSuccess_text);
        passess_success_h = view.findViewById(R.id.details_stats_passesSuccess_home);
        passess_success_a = view.findViewById(R.id.details_stats_passesSuccess_away);
        fouls = view.findViewById(R.id.details_stats_fouls_text);
        shots = view.findViewById(R.id.details_stats_shots);
        fouls_h = view.findViewById(R.id.details_stats_fouls_home);
        fouls_a = view.findViewById(R.id.details_stats_fouls_away);
        corners = view.findViewById(R.id.details_stats_corners_text);
        corners_h = view.findViewById(R.id.details_stats_corners_home);
        corners_a = view.findViewById(R.id.details_stats_corners_away);
        offsides = view.findViewById(R.id.details_stats_offsides_text);
        offsides_h = view.findViewById(R.id.details_stats_offsides_home);
        offsides_a = view.findViewById(R.id.details_stats_offsides_away);
        saves = view.findViewById(R.id.details_stats_saves_text);
        saves_h = view.findViewById(R.id.details_stats_saves_home);
        saves_a = view.findViewById(R.id.details_stats_saves_away);
        attacks = view.findViewById(R.id.details_stats_attacks_text);
        attacks_h = view.findViewById(R.id.details_stats_attacks_home);
        attacks_a = view.findViewById(R.id.details_stats_attacks_away);
        dangerous_attacks = view.findViewById(R.id.details_stats_dangerousAttacks_text);
        dangerous_attacks_h = view.findViewById(R.id.details_stats_dangerousAttacks_home);
        dangerous_attacks_a = view.findViewById(R.id.details_stats_dangerousAttacks_away);
        substitution = view.findViewById(R.id.details_stats_substitution_text);
        substitution_h = view.findViewById(R.id.details_stats_substitution_home);
        substitution_a = view.findViewById(R.id.details_stats_substitution_away);
        goalKick = view.findViewById(R.id.details_stats_goalKick_text);
        goalKick_h = view.findViewById(R.id.details_stats_goalKick_home);
        goalKick_a = view.findViewById(R.id.details_stats_goalKick_away);
        freeKick = view.findViewById(R.id.details_stats_freeKick_text);
        freeKick_h = view.findViewById(R.id.details_stats_freeKick_home);
        freeKick_a = view.findViewById(R.id.details_stats_freeKick_away);
        ball_save = view.findViewById(R.id.details_stats_ballSave_text);
        ball_save_h = view.findViewById(R.id.details_stats_ballSave_home);
        ball_save_a = view.findViewById(R.id.details_stats_ballSave_away);
        shot_details = view.findViewById(R.id.details_stats_shotDetails);
        shots_on_target = view.findViewById(R.id.details_stats_shotOnTarget_text);
        shots_on_target_h = view.findViewById(R.id.details_stats_shotOnTarget_home);
        shots_on_target_a = view.findViewById(R.id.details_stats_shotOnTarget_away);
        shot_off_target = view.findViewById(R.id.details_stats_shotOffTarget_text);
        shot_off_target_h = view.findViewById(R.id.details_stats_shotOffTarget_home);
        shot_off_target_a = view.findViewById(R.id.details_stats_shotOffTarget_away);
        blocked_shots = view.findViewById(R.id.details_stats_blockedShots_text);
        blocked_shots_h = view.findViewById(R.id.details_stats_blockedShots_home);
        blocked_shots_a = view.findViewById(R.id.details_stats_blockedShots_away);
        shot_inside_box = view.findViewById(R.id.details_stats_shotInsideBox_text);
        shot_inside_box_h = view.findViewById(R.id.details_stats_shotInsideBox_home);
        shot_inside_box_a = view.findViewById(R.id.details_stats_shotInsideBox_away);
        shot_outside_box = view.findViewById(R.id.details_stats_shotOutSideBox_text);
        shot_outside_box_h = view.findViewById(R.id.details_stats_shotOutSideBox_home);
        shot_outside_box_a = view.findViewById(R.id.details_stats_shotOutSideBox_away);
        y_r_details = view.findViewById(R.id.details_stats_yrDetails);
        y = view.findViewById(R.id.details_stats_yellowCard_text);
        y_h = view.findViewById(R.id.details_stats_yellowCard_home);
        y_a = view.findViewById(R.id.details_stats_yellowCard_away);
        r = view.findViewById(R.id.details_stats_redCard_text);
        r_h = view.findViewById(R.id.details_stats_redCard_home);
        r_a = view.findViewById(R.id.details_stats_redCard_away);
        // On a device that renders Unicode Myanmar, the resource strings are used as stored.
        // Otherwise each one is passed through Rabbit.uni2zg to convert it to the Zawgyi encoding.
        // Both branches set the same 27 labels, and a label left out of one branch keeps its
        // layout text on those devices.
        if (MDetect.INSTANCE.isUnicode()) {
            referee.setText(getString(R.string.referee));
            coaches.setText(getString(R.string.coaches));
            top_stats.setText(getString(R.string.top_stats));
            ballpossession.setText(getString(R.string.ball_possession));
            total_shots.setText(getString(R.string.total_shots));
            accurate_passes.setText(getString(R.string.accurate_passes));
            passess_success.setText(getString(R.string.passes_success));
            fouls.setText(getString(R.string.fouls));
            corners.setText(getString(R.string.corners));
            offsides.setText(getString(R.string.offsides));
            saves.setText(getString(R.string.saves));
            attacks.setText(getString(R.string.attacks));
            dangerous_attacks.setText(getString(R.string.dangerous_attacks));
            substitution.setText(getString(R.string.substitution));
            goalKick.setText(getString(R.string.goal_kick));
            freeKick.setText(getString(R.string.free_kick));
            ball_save.setText(getString(R.string.ball_save));
            shots_on_target.setText(getString(R.string.shot_on_target));
            shot_off_target.setText(getString(R.string.shot_off_target));
            blocked_shots.setText(getString(R.string.blocked_shots));
            shots.setText(getString(R.string.shots));
            shot_details.setText(getString(R.string.shot_details));
            shot_inside_box.setText(getString(R.string.shot_inside_box));
            shot_outside_box.setText(getString(R.string.shot_outside_box));
            y_r_details.setText(getString(R.string.y_r_details));
            y.setText(getString(R.string.yellow_card));
            r.setText(getString(R.string.red_card));
        } else {
            // Same labels in the same order as the Unicode branch, each converted before it is
            // set.
            referee.setText(Rabbit.uni2zg(getString(R.string.referee)));
            coaches.setText(Rabbit.uni2zg(getString(R.string.coaches)));
            top_stats.setText(Rabbit.uni2zg(getString(R.string.top_stats)));
            ballpossession.setText(Rabbit.uni2zg(getString(R.string.ball_possession)));
            total_shots.setText(Rabbit.uni2zg(getString(R.string.total_shots)));
            accurate_passes.setText(Rabbit.uni2zg(getString(R.string.accurate_passes)));
            passess_success.setText(Rabbit.uni2zg(getString(R.string.passes_success)));
            fouls.setText(Rabbit.uni2zg(getString(R.string.fouls)));
            corners.setText(Rabbit.uni2zg(getString(R.string.corners)));
            offsides.setText(Rabbit.uni2zg(getString(R.string.offsides)));
            saves.setText(Rabbit.uni2zg(getString(R.string.saves)));
            attacks.setText(Rabbit.uni2zg(getString(R.string.attacks)));
            dangerous_attacks.setText(Rabbit.uni2zg(getString(R.string.dangerous_attacks)));
            substitution.setText(Rabbit.uni2zg(getString(R.string.substitution)));
            goalKick.setText(Rabbit.uni2zg(getString(R.string.goal_kick)));
            freeKick.setText(Rabbit.uni2zg(getString(R.string.free_kick)));
            ball_save.setText(Rabbit.uni2zg(getString(R.string.ball_save)));
            shots_on_target.setText(Rabbit.uni2zg(getString(R.string.shot_on_target)));
            shot_off_target.setText(Rabbit.uni2zg(getString(R.string.shot_off_target)));
            blocked_shots.setText(Rabbit.uni2zg(getString(R.string.blocked_shots)));
            shots.setText(Rabbit.uni2zg(getString(R.string.shots)));
            shot_details.setText(Rabbit.uni2zg(getString(R.string.shot_details)));
            shot_inside_box.setText(Rabbit.uni2zg(getString(R.string.shot_inside_box)));
            shot_outside_box.setText(Rabbit.uni2zg(getString(R.string.shot_outside_box)));
            y_r_details.setText(Rabbit.uni2zg(getString(R.string.y_r_details)));
            y.setText(Rabbit.uni2zg(getString(R.string.yellow_card)));
            r.setText(Rabbit.uni2zg(getString(R.string.red_card)));
        }
        // The theme is stored as a string, and only the exact value DARK picks the dark colors.
        // Any other stored value falls to the light branch. In each row the title, home and away
        // labels always get the same color, so a new row needs entries in both branches.
        if (lib.getData("fw_theme").equals("DARK")) {
            // The color resource is read as text through getString and parsed back into a color
            // int by Color.parseColor.
            group.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimary2)));

            referee.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            referee_name.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            coaches.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            coach_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            coach_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            top_stats.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            ballpossession_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            ballpossession.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            ballpossession_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            total_shots_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            total_shots.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            total_shots_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            accurate_passes_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            accurate_passes.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            accurate_passes_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            passess_success_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            passess_success.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            passess_success_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            fouls_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            fouls.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            fouls_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            corners_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            corners.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            corners_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            offsides_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            offsides.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            offsides_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            saves_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            saves.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            saves_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            attacks_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            attacks.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            attacks_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            dangerous_attacks_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            dangerous_attacks.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            dangerous_attacks_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            substitution_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            substitution.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            substitution_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            goalKick_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            goalKick.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            goalKick_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            freeKick_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            freeKick.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            freeKick_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            ball_save_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            ball_save.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            ball_save_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shots.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shots_on_target_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shots_on_target.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shots_on_target_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_off_target_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_off_target.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_off_target_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            blocked_shots_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            blocked_shots.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            blocked_shots_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_details.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_inside_box_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_inside_box.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_inside_box_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_outside_box_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_outside_box.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            shot_outside_box_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            y_r_details.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            y.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            y_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            y_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            r.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            r_h.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
            r_a.setTextColor(Color.parseColor(getString(R.color.colorWhite)));
        } else {
            // The light theme mirrors the dark branch label for label, with a white background and
            // colorPrimaryDark2 text.
            group.setBackgroundColor(Color.parseColor(getString(R.color.colorWhite)));

            referee.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            referee_name.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            coaches.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            coach_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            coach_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            top_stats.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            ballpossession_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            ballpossession.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            ballpossession_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            total_shots_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            total_shots.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            total_shots_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            accurate_passes_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            accurate_passes.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            accurate_passes_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            passess_success_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            passess_success.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            passess_success_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            fouls_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            fouls.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            fouls_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            corners_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            corners.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            corners_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            offsides_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            offsides.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            offsides_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            saves_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            saves.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            saves_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            attacks_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            attacks.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            attacks_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            dangerous_attacks_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            dangerous_attacks.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            dangerous_attacks_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            substitution_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            substitution.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            substitution_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            goalKick_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            goalKick.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            goalKick_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            freeKick_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            freeKick.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            freeKick_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            ball_save_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            ball_save.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            ball_save_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shots.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shots_on_target_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shots_on_target.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shots_on_target_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_off_target_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_off_target.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_off_target_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            blocked_shots_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            blocked_shots.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            blocked_shots_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_details.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_inside_box_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_inside_box.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_inside_box_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_outside_box_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_outside_box.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            shot_outside_box_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            y_r_details.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            y.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            y_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            y_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            r.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            r_h.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
            r_a.setTextColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
        }

        // Each pull runs initView again, which turns the spinner back on and hides the content
        // until the new answer arrives. The listener keeps no state of its own, so repeated pulls
        // simply start repeated requests.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                initView();

            }

        });

        // This layout is colored from literal hex strings, not from the color resources used
        // above. The stored theme is tested again with the same DARK comparison.
        RelativeLayout personLayout = view.findViewById(R.id.details_layout);
        if (lib.getData("fw_theme").equals("DARK")) {
            personLayout.setBackgroundColor(Color.parseColor("#2b3035"));
        } else {
            personLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The first load only starts when there is a connection. Offline, the dialog is shown and
        // no request is queued, so the screen stays as inflated. A later swipe runs initView,
        // which checks the connection again.
        if (Lib.isConnected(getActivity())) {
            initView();
        } else {
            Lib.showNoInternetDialog(getActivity(), true);

        }

        return view;
    }

    /**
     * Starts one stats request for match_id and renders the answer. It shows the spinner and hides
     * the content first. The request then runs through enqueue, and its callback either fills
     * every row or shows the no-data message. Each call starts a separate request and every
     * callback writes the same views, so when calls overlap, the callback that runs last decides
     * what stays on screen.
     */
    private void initView() {
        // Spinner on and content hidden before the connection check, which is why the offline
        // branch at the end has to undo both.
        swipeRefreshLayout.setRefreshing(true);
        scrollView.setVisibility(View.GONE);
        if (Lib.isConnected(getActivity())) {
            // A client for the stats service is obtained from Lib.getRetroFit on every call and
            // turned into a RequestService proxy. This happens only after the connection check has
            // passed.
            RequestService service = Lib.getRetroFit("https://api.sports-data.example/v1.0/").create(RequestService.class);
            // getAllStats takes a token string, a boolean flag and the match id. enqueue returns
            // at once, and Retrofit on Android runs the callback later on the main thread. That is
            // why both callback methods can change views directly.
            service.getAllStats("YOUR_API_TOKEN", false, match_id).enqueue(new Callback<Stats>() {
                @SuppressLint({"NewApi", "SetTextI18n"})
                @Override
                public void onResponse(@NonNull Call<Stats> call, @NonNull Response<Stats> response) {
                    // Any answer from the server, an error status included, stops the spinner and
                    // shows the content area before the body is examined.
                    swipeRefreshLayout.setRefreshing(false);
                    scrollView.setVisibility(View.VISIBLE);
                    // An error answer, a null stats object and an empty data list (checked next)
                    // all lead to the no-data message with the refresh layout hidden.
                    if (response.body() != null && response.body().getStats() != null) {
                        // One row is enough to enter this branch, but nearly every block below
                        // reads both entry 0 and entry 1. With a single entry, each get(1) throws
                        // IndexOutOfBoundsException inside its own try. The away rows then fall
                        // back to zero, and so do the home rows whose share needs the away value.
                        // Only the home possession row can still succeed.
                        if (response.body().getStats().getData().size() > 0) {
                            // Undoes a no-data state left by an earlier request, since refreshes
                            // reuse the same views.
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            no_data_msg.setVisibility(View.GONE);

                            // a failure inside a fallback handler stops filling in the rest
                            try {
                                try {
                                    // The referee name comes from a nested path. A null anywhere
                                    // along it throws NullPointerException, and the catch turns
                                    // that into the unknown_referee string.
                                    referee_name.setText(response.body().getReferee().getData().getCommon_name());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    referee_name.setText(R.string.unknown_referee);
                                }

                                try {
                                    // The home team image is keyed by the id stored under
                                    // fix_spec_home_id, not by anything in this response. If
                                    // starting the load throws, the error is logged and the view
                                    // keeps its content. Errors inside Glide's own loading show
                                    // the referee drawable from options instead.
                                    Glide
                                            .with(getActivity())
                                            .load(Lib.getTeamImg(lib.getData("fix_spec_home_id")))
                                            .apply(options)
                                            .into(hcoach_cty_img);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Away counterpart of the block above, keyed by the id stored
                                    // under fix_spec_away_id.
                                    Glide
                                            .with(getActivity())
                                            .load(Lib.getTeamImg(lib.getData("fix_spec_away_id")))
                                            .apply(options)
                                            .into(acoach_cty_img);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // The coach names fall back to the same unknown_referee string
                                    // the referee uses when the local or visitor coach path
                                    // contains a null.
                                    coach_h.setText(response.body().getLocalCoach().getData().getFullname());
                                } catch (Exception e) {
                                    coach_h.setText(R.string.unknown_referee);
                                    e.printStackTrace();
                                }
                                try {
                                    coach_a.setText(response.body().getVisitorCoach().getData().getFullname());
                                } catch (Exception e) {
                                    coach_a.setText(R.string.unknown_referee);
                                    e.printStackTrace();
                                }

                                try {
                                    // The referee id arrives as a string and is parsed to an int
                                    // before Lib.getPersonImg builds the image source. A null or
                                    // non-numeric id throws before Glide is reached, so no load
                                    // starts and referee_img keeps whatever it showed before, such
                                    // as an image from an earlier refresh.
                                    Glide
                                            .with(getActivity())
                                            .load(Lib.getPersonImg(Integer.parseInt(response.body().getReferee().getData().getId())))
                                            .apply(options)
                                            .into(referee_img);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                                try {
                                    // The coaches use getCoach_id, not the getId the referee uses,
                                    // with the same parse-then-load order and the same fallback of
                                    // leaving the image unchanged.
                                    Glide
                                            .with(getActivity())
                                            .load(Lib.getPersonImg(Integer.parseInt(response.body().getLocalCoach().getData().getCoach_id())))
                                            .apply(options)
                                            .into(local_coach_img);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                                try {
                                    Glide
                                            .with(getActivity())
                                            .load(Lib.getPersonImg(Integer.parseInt(response.body().getVisitorCoach().getData().getCoach_id())))
                                            .apply(options)
                                            .into(visitor_coach_img);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }


                                try {
                                    // Possession is the only row that reads a single side: entry 0
                                    // for home here and entry 1 for away in the next block. Each
                                    // side therefore succeeds or falls back on its own, even with
                                    // a one-entry list.
                                    String possession_h = response.body().getStats().getData().get(0).getPossessionTime();
                                    // Text rule used by every row: a null value shows as 0, the
                                    // digits stay as received when the language setting is exactly
                                    // en, and any other setting passes them through
                                    // lib.changeMyanmarNumber. Possession and pass success add a
                                    // percent sign, and the count rows do not.
                                    ballpossession_h.setText((lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (possession_h == null ? "0" : possession_h) : lib.changeMyanmarNumber((possession_h == null ? "0" : possession_h))) + "%");
                                    // The bar takes the parsed value directly, so 58 gives
                                    // progress 58. Integer.parseInt rejects a decimal such as
                                    // 58.5. That throws after the label was set, and the catch
                                    // then replaces the label with the zero string and a percent
                                    // sign while the bar keeps its previous progress.
                                    bps_h.setProgress(Integer.parseInt((possession_h == null ? "0" : possession_h)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Only the label is reset here. The bar is left at whatever
                                    // progress it last had.
                                    ballpossession_h.setText(getString(R.string.zero) + "%");

                                }
                                try {
                                    // Away possession, read from entry 1 alone, with the same text
                                    // rule and the same int-only parse for its bar.
                                    String possession_a = response.body().getStats().getData().get(1).getPossessionTime();
                                    ballpossession_a.setText((lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (possession_a == null ? "0" : possession_a) : lib.changeMyanmarNumber((possession_a == null ? "0" : possession_a))) + "%");
                                    bps_a.setProgress(Integer.parseInt((possession_a == null ? "0" : possession_a)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ballpossession_a.setText(getString(R.string.zero) + "%");

                                }
                                try {
                                    // Count rows read both sides in each block because the bar
                                    // shows a share of their sum. Both strings are read before
                                    // anything is set, so a failure in either side sends the whole
                                    // block to its catch.
                                    String total_shots_h_string = response.body().getStats().getData().get(0).getShots().getTotal();
                                    String total_shots_a_string = response.body().getStats().getData().get(1).getShots().getTotal();

                                    // Share of the two totals as a percentage, with null counted
                                    // as 0. Home 12 and away 8 give 12 / (12 + 8) * 100 = 60. When
                                    // both are 0, float division gives NaN instead of throwing,
                                    // and the int cast below turns NaN into 0, so both bars stay
                                    // empty while both labels read 0.
                                    float total_shots_h_float = ((Float.parseFloat(total_shots_h_string == null ? "0" : total_shots_h_string)) / ((Float.parseFloat(total_shots_h_string == null ? "0" : total_shots_h_string)) + (Float.parseFloat(total_shots_a_string == null ? "0" : total_shots_a_string)))) * 100;
                                    total_shots_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (total_shots_h_string == null ? "0" : total_shots_h_string) : lib.changeMyanmarNumber((total_shots_h_string == null ? "0" : total_shots_h_string)));
                                    // The cast truncates rather than rounds. Totals 7 and 4 give
                                    // 63.63, shown as 63, and the away block gives 36.36, shown as
                                    // 36, so the pair of bars can add up to less than 100.
                                    tlp_h.setProgress((int) total_shots_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A parse failure in either side's string lands here, so a
                                    // non-numeric away total also sets the home label to zero. The
                                    // home bar keeps its earlier progress.
                                    total_shots_h.setText(getString(R.string.zero));
                                }
                                try {
                                    // The away share has its own try so a failure in the home
                                    // block above cannot skip it. It reads both strings from the
                                    // response again instead of sharing the home block's locals.
                                    String total_shots_h_string = response.body().getStats().getData().get(0).getShots().getTotal();
                                    String total_shots_a_string = response.body().getStats().getData().get(1).getShots().getTotal();

                                    // Same formula with the away count on top: 12 and 8 give 8 /
                                    // 20 * 100 = 40.
                                    float total_shots_a_float = ((Float.parseFloat(total_shots_a_string == null ? "0" : total_shots_a_string)) / ((Float.parseFloat(total_shots_h_string == null ? "0" : total_shots_h_string)) + (Float.parseFloat(total_shots_a_string == null ? "0" : total_shots_a_string)))) * 100;
                                    total_shots_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (total_shots_a_string == null ? "0" : total_shots_a_string) : lib.changeMyanmarNumber((total_shots_a_string == null ? "0" : total_shots_a_string)));
                                    tlp_a.setProgress((int) total_shots_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    total_shots_a.setText(getString(R.string.zero));
                                }

                                try {
                                    // Accurate passes are counts and are compared like the shot
                                    // totals. Home 300 and away 450 give bars of 300 / 750 * 100 =
                                    // 40 and 60.
                                    String accurate_passes_h_string = response.body().getStats().getData().get(0).getPasses().getAccurate();
                                    String accurate_passes_a_string = response.body().getStats().getData().get(1).getPasses().getAccurate();

                                    float accurate_passes_h_float = ((Float.parseFloat(accurate_passes_h_string == null ? "0" : accurate_passes_h_string)) / ((Float.parseFloat(accurate_passes_h_string == null ? "0" : accurate_passes_h_string)) + (Float.parseFloat(accurate_passes_a_string == null ? "0" : accurate_passes_a_string)))) * 100;
                                    accurate_passes_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (accurate_passes_h_string == null ? "0" : accurate_passes_h_string) : lib.changeMyanmarNumber((accurate_passes_h_string == null ? "0" : accurate_passes_h_string)));
                                    accu_pass_prog_h.setProgress((int) accurate_passes_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    accurate_passes_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String accurate_passes_h_string = response.body().getStats().getData().get(0).getPasses().getAccurate();
                                    String accurate_passes_a_string = response.body().getStats().getData().get(1).getPasses().getAccurate();

                                    float accurate_passes_a_float = ((Float.parseFloat(accurate_passes_a_string == null ? "0" : accurate_passes_a_string)) / ((Float.parseFloat(accurate_passes_h_string == null ? "0" : accurate_passes_h_string)) + (Float.parseFloat(accurate_passes_a_string == null ? "0" : accurate_passes_a_string)))) * 100;
                                    accurate_passes_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (accurate_passes_a_string == null ? "0" : accurate_passes_a_string) : lib.changeMyanmarNumber((accurate_passes_a_string == null ? "0" : accurate_passes_a_string)));
                                    accu_pass_prog_a.setProgress((int) accurate_passes_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    accurate_passes_a.setText(getString(R.string.zero));
                                }

                                try {
                                    // Pass success values are already percentages, and each label
                                    // shows its own figure with a percent sign. The bars still
                                    // split the two figures against each other: 80 and 70 give
                                    // home 80 / 150 * 100 = 53.33, so the bar shows 53 while the
                                    // label reads 80%.
                                    String passes_success_h_string = response.body().getStats().getData().get(0).getPasses().getPercentage();
                                    String passes_success_a_string = response.body().getStats().getData().get(1).getPasses().getPercentage();

                                    float passes_success_h_float = ((Float.parseFloat(passes_success_h_string == null ? "0" : passes_success_h_string)) / ((Float.parseFloat(passes_success_h_string == null ? "0" : passes_success_h_string)) + (Float.parseFloat(passes_success_a_string == null ? "0" : passes_success_a_string)))) * 100;
                                    passess_success_h.setText((lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (passes_success_h_string == null ? "0" : passes_success_h_string) : lib.changeMyanmarNumber((passes_success_h_string == null ? "0" : passes_success_h_string))) + "%");
                                    pass_succ_prog_h.setProgress((int) passes_success_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    passess_success_h.setText(getString(R.string.zero) + "%");
                                }
                                try {
                                    String passes_success_h_string = response.body().getStats().getData().get(0).getPasses().getPercentage();
                                    String passes_success_a_string = response.body().getStats().getData().get(1).getPasses().getPercentage();

                                    // Away side of the same split: 70 / 150 * 100 = 46.67,
                                    // truncated to 46.
                                    float passes_success_a_float = ((Float.parseFloat(passes_success_a_string == null ? "0" : passes_success_a_string)) / ((Float.parseFloat(passes_success_h_string == null ? "0" : passes_success_h_string)) + (Float.parseFloat(passes_success_a_string == null ? "0" : passes_success_a_string)))) * 100;
                                    passess_success_a.setText((lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (passes_success_a_string == null ? "0" : passes_success_a_string) : lib.changeMyanmarNumber((passes_success_a_string == null ? "0" : passes_success_a_string))) + "%");
                                    pass_succ_prog_a.setProgress((int) passes_success_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    passess_success_a.setText(getString(R.string.zero) + "%");
                                }
                                try {
                                    // Fouls come straight from each entry as strings. Home 14 and
                                    // away 6 give bars of 14 / 20 * 100 = 70 and 30.
                                    String fouls_h_string = response.body().getStats().getData().get(0).getFouls();
                                    String fouls_a_string = response.body().getStats().getData().get(1).getFouls();
                                    float fouls_h_float = ((Float.parseFloat(fouls_h_string == null ? "0" : fouls_h_string)) / ((Float.parseFloat(fouls_h_string == null ? "0" : fouls_h_string)) + (Float.parseFloat(fouls_a_string == null ? "0" : fouls_a_string)))) * 100;
                                    fouls_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (fouls_h_string == null ? "0" : fouls_h_string) : lib.changeMyanmarNumber((fouls_h_string == null ? "0" : fouls_h_string)));
                                    foul_prog_h.setProgress((int) fouls_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    fouls_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String fouls_h_string = response.body().getStats().getData().get(0).getFouls();
                                    String fouls_a_string = response.body().getStats().getData().get(1).getFouls();
                                    float fouls_a_float = ((Float.parseFloat(fouls_a_string == null ? "0" : fouls_a_string)) / ((Float.parseFloat(fouls_h_string == null ? "0" : fouls_h_string)) + (Float.parseFloat(fouls_a_string == null ? "0" : fouls_a_string)))) * 100;
                                    fouls_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (fouls_a_string == null ? "0" : fouls_a_string) : lib.changeMyanmarNumber((fouls_a_string == null ? "0" : fouls_a_string)));
                                    foul_prog_a.setProgress((int) fouls_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    fouls_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Corners 5 and 0 show the lopsided case: home 5 / 5 * 100 =
                                    // 100 and away 0 / 5 * 100 = 0, so only the home bar is
                                    // filled.
                                    String corners_h_string = response.body().getStats().getData().get(0).getCorners();
                                    String corners_a_string = response.body().getStats().getData().get(1).getCorners();

                                    float corners_h_float = ((Float.parseFloat(corners_h_string == null ? "0" : corners_h_string)) / ((Float.parseFloat(corners_h_string == null ? "0" : corners_h_string)) + (Float.parseFloat(corners_a_string == null ? "0" : corners_a_string)))) * 100;
                                    corners_h.setText((lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (corners_h_string == null ? "0" : corners_h_string) : lib.changeMyanmarNumber((corners_h_string == null ? "0" : corners_h_string))));
                                    corner_prog_h.setProgress((int) corners_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    corners_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String corners_h_string = response.body().getStats().getData().get(0).getCorners();
                                    String corners_a_string = response.body().getStats().getData().get(1).getCorners();

                                    float corners_a_float = ((Float.parseFloat(corners_a_string == null ? "0" : corners_a_string)) / ((Float.parseFloat(corners_h_string == null ? "0" : corners_h_string)) + (Float.parseFloat(corners_a_string == null ? "0" : corners_a_string)))) * 100;
                                    corners_a.setText((lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (corners_a_string == null ? "0" : corners_a_string) : lib.changeMyanmarNumber((corners_a_string == null ? "0" : corners_a_string))));
                                    corner_prog_a.setProgress((int) corners_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    corners_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Offsides 1 and 2 give home 33.33 and away 66.67, cast to 33
                                    // and 66. Truncation drops the fraction on both sides.
                                    String offsides_h_string = response.body().getStats().getData().get(0).getOffsides();
                                    String offsides_a_string = response.body().getStats().getData().get(1).getOffsides();
                                    float offsides_h_float = ((Float.parseFloat(offsides_h_string == null ? "0" : offsides_h_string)) / ((Float.parseFloat(offsides_h_string == null ? "0" : offsides_h_string)) + (Float.parseFloat(offsides_a_string == null ? "0" : offsides_a_string)))) * 100;
                                    offsides_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (offsides_h_string == null ? "0" : offsides_h_string) : lib.changeMyanmarNumber((offsides_h_string == null ? "0" : offsides_h_string)));
                                    offs_prog_h.setProgress((int) offsides_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    offsides_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String offsides_h_string = response.body().getStats().getData().get(0).getOffsides();
                                    String offsides_a_string = response.body().getStats().getData().get(1).getOffsides();
                                    float offsides_a_float = ((Float.parseFloat(offsides_a_string == null ? "0" : offsides_a_string)) / ((Float.parseFloat(offsides_h_string == null ? "0" : offsides_h_string)) + (Float.parseFloat(offsides_a_string == null ? "0" : offsides_a_string)))) * 100;
                                    offsides_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (offsides_a_string == null ? "0" : offsides_a_string) : lib.changeMyanmarNumber((offsides_a_string == null ? "0" : offsides_a_string)));
                                    offs_prog_a.setProgress((int) offsides_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    offsides_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Saves follow the same share rule: home 4 and away 2 give
                                    // 66.67 and 33.33, shown as 66 and 33.
                                    String saves_h_string = response.body().getStats().getData().get(0).getSaves();
                                    String saves_a_string = response.body().getStats().getData().get(1).getSaves();
                                    float saves_h_float = ((Float.parseFloat(saves_h_string == null ? "0" : saves_h_string)) / ((Float.parseFloat(saves_h_string == null ? "0" : saves_h_string)) + (Float.parseFloat(saves_a_string == null ? "0" : saves_a_string)))) * 100;
                                    saves_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (saves_h_string == null ? "0" : saves_h_string) : lib.changeMyanmarNumber((saves_h_string == null ? "0" : saves_h_string)));
                                    save_prog_h.setProgress((int) saves_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    saves_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String saves_h_string = response.body().getStats().getData().get(0).getSaves();
                                    String saves_a_string = response.body().getStats().getData().get(1).getSaves();
                                    float saves_a_float = ((Float.parseFloat(saves_a_string == null ? "0" : saves_a_string)) / ((Float.parseFloat(saves_h_string == null ? "0" : saves_h_string)) + (Float.parseFloat(saves_a_string == null ? "0" : saves_a_string)))) * 100;
                                    saves_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (saves_a_string == null ? "0" : saves_a_string) : lib.changeMyanmarNumber((saves_a_string == null ? "0" : saves_a_string)));
                                    save_prog_a.setProgress((int) saves_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    saves_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Attacks sit under a getAttacks sub-object of each entry. If
                                    // that object is null, calling its getter throws
                                    // NullPointerException, and the catch treats it the same as a
                                    // non-numeric count.
                                    String attacks_h_string = response.body().getStats().getData().get(0).getAttacks().getNormalAttacks();
                                    String attacks_a_string = response.body().getStats().getData().get(1).getAttacks().getNormalAttacks();
                                    float attacks_h_float = ((Float.parseFloat(attacks_h_string == null ? "0" : attacks_h_string)) / ((Float.parseFloat(attacks_h_string == null ? "0" : attacks_h_string)) + (Float.parseFloat(attacks_a_string == null ? "0" : attacks_a_string)))) * 100;
                                    attacks_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (attacks_h_string == null ? "0" : attacks_h_string) : lib.changeMyanmarNumber((attacks_h_string == null ? "0" : attacks_h_string)));
                                    atk_prog_h.setProgress((int) attacks_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    attacks_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String attacks_h_string = response.body().getStats().getData().get(0).getAttacks().getNormalAttacks();
                                    String attacks_a_string = response.body().getStats().getData().get(1).getAttacks().getNormalAttacks();
                                    float attacks_a_float = ((Float.parseFloat(attacks_a_string == null ? "0" : attacks_a_string)) / ((Float.parseFloat(attacks_h_string == null ? "0" : attacks_h_string)) + (Float.parseFloat(attacks_a_string == null ? "0" : attacks_a_string)))) * 100;
                                    attacks_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (attacks_a_string == null ? "0" : attacks_a_string) : lib.changeMyanmarNumber(attacks_a_string == null ? "0" : attacks_a_string));
                                    atk_prog_a.setProgress((int) attacks_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    attacks_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Dangerous attacks read the same getAttacks sub-object, so a
                                    // null there zeroes both attack rows of that side. Home 30 and
                                    // away 10 give bars of 75 and 25.
                                    String danger_h_string = response.body().getStats().getData().get(0).getAttacks().getDangerous_attacks();
                                    String danger_a_string = response.body().getStats().getData().get(1).getAttacks().getDangerous_attacks();
                                    float danger_atk_h_float = ((Float.parseFloat(danger_h_string == null ? "0" : danger_h_string)) / ((Float.parseFloat(danger_h_string == null ? "0" : danger_h_string)) + (Float.parseFloat(danger_a_string == null ? "0" : danger_a_string)))) * 100;
                                    dangerous_attacks_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (danger_h_string == null ? "0" : danger_h_string) : lib.changeMyanmarNumber((danger_h_string == null ? "0" : danger_h_string)));
                                    atk_danger_prog_h.setProgress((int) danger_atk_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dangerous_attacks_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String danger_h_string = response.body().getStats().getData().get(0).getAttacks().getDangerous_attacks();
                                    String danger_a_string = response.body().getStats().getData().get(1).getAttacks().getDangerous_attacks();
                                    float danger_atk_a_float = ((Float.parseFloat(danger_a_string == null ? "0" : danger_a_string)) / ((Float.parseFloat(danger_h_string == null ? "0" : danger_h_string)) + (Float.parseFloat(danger_a_string == null ? "0" : danger_a_string)))) * 100;
                                    dangerous_attacks_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (danger_a_string == null ? "0" : danger_a_string) : lib.changeMyanmarNumber(danger_a_string == null ? "0" : danger_a_string));
                                    atk_danger_prog_a.setProgress((int) danger_atk_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dangerous_attacks_a.setText(getString(R.string.zero));
                                }

                                try {
                                    String danger_h_string = response.body().getStats().getData().get(0).getAttacks().getDangerous_attacks();
                                    String danger_a_string = response.body().getStats().getData().get(1).getAttacks().getDangerous_attacks();
                                    float danger_atk_h_float = ((Float.parseFloat(danger_h_string == null ? "0" : danger_h_string)) / ((Float.parseFloat(danger_h_string == null ? "0" : danger_h_string)) + (Float.parseFloat(danger_a_string == null ? "0" : danger_a_string)))) * 100;
                                    dangerous_attacks_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (danger_h_string == null ? "0" : danger_h_string) : lib.changeMyanmarNumber((danger_h_string == null ? "0" : danger_h_string)));
                                    atk_danger_prog_h.setProgress((int) danger_atk_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dangerous_attacks_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String danger_h_string = response.body().getStats().getData().get(0).getAttacks().getDangerous_attacks();
                                    String danger_a_string = response.body().getStats().getData().get(1).getAttacks().getDangerous_attacks();
                                    float danger_atk_a_float = ((Float.parseFloat(danger_a_string == null ? "0" : danger_a_string)) / ((Float.parseFloat(danger_h_string == null ? "0" : danger_h_string)) + (Float.parseFloat(danger_a_string == null ? "0" : danger_a_string)))) * 100;
                                    dangerous_attacks_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (danger_a_string == null ? "0" : danger_a_string) : lib.changeMyanmarNumber(danger_a_string == null ? "0" : danger_a_string));
                                    atk_danger_prog_a.setProgress((int) danger_atk_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dangerous_attacks_a.setText(getString(R.string.zero));
                                }

                                try {
                                    // Substitutions 3 and 5 give home 3 / 8 * 100 = 37.5, shown as
                                    // 37, and away 62.5, shown as 62.
                                    String subst_h = response.body().getStats().getData().get(0).getSubstitutions();
                                    String subst_a = response.body().getStats().getData().get(1).getSubstitutions();
                                    float subst_h_float = ((Float.parseFloat(subst_h == null ? "0" : subst_h)) / ((Float.parseFloat(subst_h == null ? "0" : subst_h)) + (Float.parseFloat(subst_a == null ? "0" : subst_a)))) * 100;
                                    substitution_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (subst_h == null ? "0" : subst_h) : lib.changeMyanmarNumber(subst_h == null ? "0" : subst_h));
                                    subst_prog_h.setProgress((int) subst_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    substitution_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String subst_h = response.body().getStats().getData().get(0).getSubstitutions();
                                    String subst_a = response.body().getStats().getData().get(1).getSubstitutions();
                                    float subst_a_float = ((Float.parseFloat(subst_a == null ? "0" : subst_a)) / ((Float.parseFloat(subst_h == null ? "0" : subst_h)) + (Float.parseFloat(subst_a == null ? "0" : subst_a)))) * 100;
                                    substitution_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (subst_a == null ? "0" : subst_a) : lib.changeMyanmarNumber(subst_a == null ? "0" : subst_a));
                                    subst_prog_a.setProgress((int) subst_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    substitution_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Goal kicks use the same null-as-zero and share rules. Equal
                                    // counts such as 6 and 6 give 50 for each bar.
                                    String gk_h = response.body().getStats().getData().get(0).getGoal_kick();
                                    String gk_a = response.body().getStats().getData().get(1).getGoal_kick();
                                    float gk_h_float = ((Float.parseFloat(gk_h == null ? "0" : gk_h)) / ((Float.parseFloat(gk_h == null ? "0" : gk_h)) + (Float.parseFloat(gk_a == null ? "0" : gk_a)))) * 100;
                                    goalKick_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (gk_h == null ? "0" : gk_h) : lib.changeMyanmarNumber(gk_h == null ? "0" : gk_h));
                                    glk_prog_h.setProgress((int) gk_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    goalKick_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String gk_h = response.body().getStats().getData().get(0).getGoal_kick();
                                    String gk_a = response.body().getStats().getData().get(1).getGoal_kick();
                                    float gk_a_float = ((Float.parseFloat(gk_a == null ? "0" : gk_a)) / ((Float.parseFloat(gk_h == null ? "0" : gk_h)) + (Float.parseFloat(gk_a == null ? "0" : gk_a)))) * 100;
                                    goalKick_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (gk_a == null ? "0" : gk_a) : lib.changeMyanmarNumber(gk_a == null ? "0" : gk_a));
                                    glk_prog_a.setProgress((int) gk_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    goalKick_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Ball saves follow the pattern. A value such as an empty
                                    // string makes Float.parseFloat throw NumberFormatException,
                                    // which sends this block to the zero fallback.
                                    String b_s_h = response.body().getStats().getData().get(0).getBall_save();
                                    String b_s_a = response.body().getStats().getData().get(1).getBall_save();
                                    float b_s_h_float = ((Float.parseFloat(b_s_h == null ? "0" : b_s_h)) / ((Float.parseFloat(b_s_h == null ? "0" : b_s_h)) + (Float.parseFloat(b_s_a == null ? "0" : b_s_a)))) * 100;
                                    ball_save_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (b_s_h == null ? "0" : b_s_h) : lib.changeMyanmarNumber(b_s_h == null ? "0" : b_s_h));
                                    ball_save_prog_h.setProgress((int) b_s_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ball_save_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String b_s_h = response.body().getStats().getData().get(0).getBall_save();
                                    String b_s_a = response.body().getStats().getData().get(1).getBall_save();
                                    float b_s_a_float = ((Float.parseFloat(b_s_a == null ? "0" : b_s_a)) / ((Float.parseFloat(b_s_h == null ? "0" : b_s_h)) + (Float.parseFloat(b_s_a == null ? "0" : b_s_a)))) * 100;
                                    ball_save_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (b_s_a == null ? "0" : b_s_a) : lib.changeMyanmarNumber(b_s_a == null ? "0" : b_s_a));
                                    ball_save_prog_a.setProgress((int) b_s_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ball_save_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // The shot-detail rows all read the getShots sub-object of
                                    // each entry, like the total-shots row above: on goal, off
                                    // goal, blocked, inside the box and outside the box. A null
                                    // shots object zeroes all of these rows for that side.
                                    String sot_h = response.body().getStats().getData().get(0).getShots().getOnGoal();
                                    String sot_a = response.body().getStats().getData().get(1).getShots().getOnGoal();
                                    float sot_h_float = ((Float.parseFloat(sot_h == null ? "0" : sot_h)) / ((Float.parseFloat(sot_h == null ? "0" : sot_h)) + (Float.parseFloat(sot_a == null ? "0" : sot_a)))) * 100;
                                    shots_on_target_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sot_h == null ? "0" : sot_h) : lib.changeMyanmarNumber(sot_h == null ? "0" : sot_h));
                                    sot_prog_h.setProgress((int) sot_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shots_on_target_h.setText(getString(R.string.zero));
                                }

                                try {
                                    String sot_h = response.body().getStats().getData().get(0).getShots().getOnGoal();
                                    String sot_a = response.body().getStats().getData().get(1).getShots().getOnGoal();
                                    float sot_a_float = ((Float.parseFloat(sot_a == null ? "0" : sot_a)) / ((Float.parseFloat(sot_h == null ? "0" : sot_h)) + (Float.parseFloat(sot_a == null ? "0" : sot_a)))) * 100;
                                    shots_on_target_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sot_a == null ? "0" : sot_a) : lib.changeMyanmarNumber(sot_a == null ? "0" : sot_a));
                                    sot_prog_a.setProgress((int) sot_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shots_on_target_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Shots off target, split as shares. Home 2 and away 6 give 25
                                    // and 75.
                                    String sft_h = response.body().getStats().getData().get(0).getShots().getOffGoal();
                                    String sft_a = response.body().getStats().getData().get(1).getShots().getOffGoal();
                                    float sft_h_float = ((Float.parseFloat(sft_h == null ? "0" : sft_h)) / ((Float.parseFloat(sft_h == null ? "0" : sft_h)) + (Float.parseFloat(sft_a == null ? "0" : sft_a)))) * 100;
                                    shot_off_target_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sft_h == null ? "0" : sft_h) : lib.changeMyanmarNumber(sft_h == null ? "0" : sft_h));
                                    sft_prog_h.setProgress((int) sft_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shot_off_target_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String sft_h = response.body().getStats().getData().get(0).getShots().getOffGoal();
                                    String sft_a = response.body().getStats().getData().get(1).getShots().getOffGoal();
                                    float sft_a_float = ((Float.parseFloat(sft_a == null ? "0" : sft_a)) / ((Float.parseFloat(sft_h == null ? "0" : sft_h)) + (Float.parseFloat(sft_a == null ? "0" : sft_a)))) * 100;
                                    shot_off_target_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sft_a == null ? "0" : sft_a) : lib.changeMyanmarNumber(sft_a == null ? "0" : sft_a));
                                    sft_prog_a.setProgress((int) sft_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shot_off_target_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Blocked shots. Both zero goes through the NaN path, so both
                                    // bars end at 0 while both labels show 0.
                                    String blks_h = response.body().getStats().getData().get(0).getShots().getBlocked();
                                    String blks_a = response.body().getStats().getData().get(1).getShots().getBlocked();
                                    float blks_h_float = ((Float.parseFloat(blks_h == null ? "0" : blks_h)) / ((Float.parseFloat(blks_h == null ? "0" : blks_h)) + (Float.parseFloat(blks_a == null ? "0" : blks_a)))) * 100;
                                    blocked_shots_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (blks_h == null ? "0" : blks_h) : lib.changeMyanmarNumber(blks_h == null ? "0" : blks_h));
                                    blks_prog_h.setProgress((int) blks_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    blocked_shots_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String blks_h = response.body().getStats().getData().get(0).getShots().getBlocked();
                                    String blks_a = response.body().getStats().getData().get(1).getShots().getBlocked();
                                    float blks_a_float = ((Float.parseFloat(blks_a == null ? "0" : blks_a)) / ((Float.parseFloat(blks_h == null ? "0" : blks_h)) + (Float.parseFloat(blks_a == null ? "0" : blks_a)))) * 100;
                                    blocked_shots_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (blks_a == null ? "0" : blks_a) : lib.changeMyanmarNumber(blks_a == null ? "0" : blks_a));
                                    blks_prog_a.setProgress((int) blks_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    blocked_shots_a.setText(getString(R.string.zero));
                                }

                                try {
                                    // Shots inside the box. Home 9 and away 1 give 90 and 10.
                                    String sib_h = response.body().getStats().getData().get(0).getShots().getInsideBox();
                                    String sib_a = response.body().getStats().getData().get(1).getShots().getInsideBox();
                                    float sib_h_float = ((Float.parseFloat(sib_h == null ? "0" : sib_h)) / ((Float.parseFloat(sib_h == null ? "0" : sib_h)) + (Float.parseFloat(sib_a == null ? "0" : sib_a)))) * 100;
                                    shot_inside_box_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sib_h == null ? "0" : sib_h) : lib.changeMyanmarNumber(sib_h == null ? "0" : sib_h));
                                    sib_prog_h.setProgress((int) sib_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shot_inside_box_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String sib_h = response.body().getStats().getData().get(0).getShots().getInsideBox();
                                    String sib_a = response.body().getStats().getData().get(1).getShots().getInsideBox();
                                    float sib_a_float = ((Float.parseFloat(sib_a == null ? "0" : sib_a)) / ((Float.parseFloat(sib_h == null ? "0" : sib_h)) + (Float.parseFloat(sib_a == null ? "0" : sib_a)))) * 100;
                                    shot_inside_box_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sib_a == null ? "0" : sib_a) : lib.changeMyanmarNumber(sib_a == null ? "0" : sib_a));
                                    sib_prog_a.setProgress((int) sib_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shot_inside_box_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Shots outside the box, with the same share and fallback
                                    // rules as the other shot rows.
                                    String sob_h = response.body().getStats().getData().get(0).getShots().getOutsideBox();
                                    String sob_a = response.body().getStats().getData().get(1).getShots().getOutsideBox();
                                    float sob_h_float = ((Float.parseFloat(sob_h == null ? "0" : sob_h)) / ((Float.parseFloat(sob_h == null ? "0" : sob_h)) + (Float.parseFloat(sob_a == null ? "0" : sob_a)))) * 100;
                                    shot_outside_box_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sob_h == null ? "0" : sob_h) : lib.changeMyanmarNumber((sob_h == null ? "0" : sob_h)));
                                    sob_prog_h.setProgress((int) sob_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shot_outside_box_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String sob_h = response.body().getStats().getData().get(0).getShots().getOutsideBox();
                                    String sob_a = response.body().getStats().getData().get(1).getShots().getOutsideBox();
                                    float sob_a_float = ((Float.parseFloat(sob_a == null ? "0" : sob_a)) / ((Float.parseFloat(sob_h == null ? "0" : sob_h)) + (Float.parseFloat(sob_a == null ? "0" : sob_a)))) * 100;
                                    shot_outside_box_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (sob_a == null ? "0" : sob_a) : lib.changeMyanmarNumber(sob_a == null ? "0" : sob_a));
                                    sob_prog_a.setProgress((int) sob_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    shot_outside_box_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // Yellow cards 0 and 3 give home 0 / 3 * 100 = 0 and away 100.
                                    // A side with no cards shows an empty bar.
                                    String y_h_string = response.body().getStats().getData().get(0).getYellowcards();
                                    String y_a_string = response.body().getStats().getData().get(1).getYellowcards();
                                    float y_h_float = ((Float.parseFloat(y_h_string == null ? "0" : y_h_string)) / ((Float.parseFloat(y_h_string == null ? "0" : y_h_string)) + (Float.parseFloat(y_a_string == null ? "0" : y_a_string)))) * 100;
                                    y_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (y_h_string == null ? "0" : y_h_string) : lib.changeMyanmarNumber(y_h_string == null ? "0" : y_h_string));
                                    y_prog_h.setProgress((int) y_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    y_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String y_h_string = response.body().getStats().getData().get(0).getYellowcards();
                                    String y_a_string = response.body().getStats().getData().get(1).getYellowcards();
                                    float y_a_float = ((Float.parseFloat(y_a_string == null ? "0" : y_a_string)) / ((Float.parseFloat(y_h_string == null ? "0" : y_h_string)) + (Float.parseFloat(y_a_string == null ? "0" : y_a_string)))) * 100;
                                    y_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (y_a_string == null ? "0" : y_a_string) : lib.changeMyanmarNumber(y_a_string == null ? "0" : y_a_string));
                                    y_prog_a.setProgress((int) y_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    y_a.setText(getString(R.string.zero));
                                }
                                try {
                                    // When neither side has a red card, 0 / 0 yields NaN and the
                                    // cast yields 0. Both bars stay empty and no exception is
                                    // raised.
                                    String r_h_string = response.body().getStats().getData().get(0).getRedcards();
                                    String r_a_string = response.body().getStats().getData().get(1).getRedcards();
                                    float r_h_float = ((Float.parseFloat(r_h_string == null ? "0" : r_h_string)) / ((Float.parseFloat(r_h_string == null ? "0" : r_h_string)) + (Float.parseFloat(r_a_string == null ? "0" : r_a_string)))) * 100;
                                    r_h.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (r_h_string == null ? "0" : r_h_string) : lib.changeMyanmarNumber(r_h_string == null ? "0" : r_h_string));
                                    r_prog_h.setProgress((int) r_h_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    r_h.setText(getString(R.string.zero));
                                }
                                try {
                                    String r_h_string = response.body().getStats().getData().get(0).getRedcards();
                                    String r_a_string = response.body().getStats().getData().get(1).getRedcards();
                                    float r_a_float = ((Float.parseFloat(r_a_string == null ? "0" : r_a_string)) / ((Float.parseFloat(r_h_string == null ? "0" : r_h_string)) + (Float.parseFloat(r_a_string == null ? "0" : r_a_string)))) * 100;
                                    r_a.setText(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? (r_a_string == null ? "0" : r_a_string) : lib.changeMyanmarNumber(r_a_string == null ? "0" : r_a_string));
                                    r_prog_a.setProgress((int) r_a_float);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    r_a.setText(getString(R.string.zero));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            // An empty list shows the message. The content area made visible at
                            // the start of onResponse is not hidden again here.
                            swipeRefreshLayout.setVisibility(View.GONE);
                            no_data_msg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No body or null stats: same outcome as an empty list.
                        swipeRefreshLayout.setVisibility(View.GONE);
                        no_data_msg.setVisibility(View.VISIBLE);
                    }


                }

                @Override
                public void onFailure(@NonNull Call<Stats> call, @NonNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    scrollView.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    no_data_msg.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Reached when a swipe refresh happens while offline. It shows the same dialog as the
            // initial load in onCreateView, stops the spinner and shows the stats again.
            Lib.showNoInternetDialog(getActivity(), true);
            // The spinner is stopped and the content shown again, undoing the two steps at the top
            // of initView, so the previous values stay visible.
            swipeRefreshLayout.setRefreshing(false);
            scrollView.setVisibility(View.VISIBLE);
        }
    }
}
