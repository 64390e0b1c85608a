/*
 * Runs the app's main screen, where a bottom bar switches between three panels: a five-page pager
 * of matches by day, a filterable list of leagues and a paged news feed. onCreate applies the
 * language and theme before it inflates the layout. Then, only when a connection is present, it
 * checks the server's version number, builds the pager, wires the night-mode switch and paints
 * live scores once. After that, onResume repaints live scores every two seconds from a Timer that
 * onStop cancels. Live results reach match cards through view ids computed from each match id,
 * news paging keeps its offset in the index field, and the date picker passes a chosen day to
 * other screens through values saved with Lib.
 */
package jack.fowa.com.foewa;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tapadoo.alerter.Alerter;

import jack.fowa.com.foewa.Adapters.LeagueListAdapter;
import jack.fowa.com.foewa.Adapters.NewsRecyclerAdapter;
import jack.fowa.com.foewa.Adapters.ViewPagerAdapter;
import jack.fowa.com.foewa.Fragments.Main.LeftFragment;
import jack.fowa.com.foewa.Fragments.Main.RightFragment;
import jack.fowa.com.foewa.Fragments.Main.TodayFragment;
import jack.fowa.com.foewa.Fragments.Main.TomorrowFragment;
import jack.fowa.com.foewa.Fragments.Main.YesterdayFragment;
import jack.fowa.com.foewa.Model.FeedModel;
import jack.fowa.com.foewa.Model.League;
import jack.fowa.com.foewa.Model.LiveScore;
import jack.fowa.com.foewa.Request.RequestService;
import jack.fowa.com.foewa.Setting.SettingsActivity;
import jack.fowa.com.foewa.Utils.BackJSONJobHttp;
import jack.fowa.com.foewa.Utils.Lib;
import jack.fowa.com.foewa.Utils.ThemeChanger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends LocalizationActivity so that setLanguage can switch between "en" and "my". It implements
 * the pull-to-refresh listener for the news list, and onRefresh reloads the current news page.
 */
public class MainActivity extends LocalizationActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MainActivity";
    /**
     * Gives the date the picker dialog opens on. It is created along with the activity, so it
     * holds the moment the activity was built, not the moment the dialog opens.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Dialog id passed to showDialog. onCreateDialog ignores the id and always builds the date
     * picker.
     */
    private static final int DATE_DIALOG_ID = 0;
    /**
     * Used in attachBaseContext to wrap the base context, so resources resolve in the stored
     * language.
     */
    private LocalizationActivityDelegate localizationDelegate = new LocalizationActivityDelegate(this);
    /**
     * Helper for saved key/value data such as theme, language and filters, and for number
     * conversion. It is created first in onCreate because every later step reads from it.
     */
    Lib lib;
    /**
     * Start position of the current news page. It is 1-based and moves in steps of 15, which
     * matches the page size loadData requests: 1, 16, 31 and so on.
     */
    private int index = 1;
    /**
     * A new Timer replaces this one in every onResume, because a cancelled java.util.Timer cannot
     * accept new tasks.
     */
    Timer timer = new Timer();

    //Tab Layout data
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * Tab titles, in the same order as fragmentArrayList: two days back, yesterday, today,
     * tomorrow and two days ahead.
     */
    private ArrayList<String> pageTitles;
    /**
     * Bottom bar whose three items switch between matches, leagues and news; initBottomNavigation
     * sets them up.
     */
    private PageNavigationView pageNavigationView;
    /**
     * Shows the news feed. loadData replaces its adapter on every successful page.
     */
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    TabLayout main_tab_layout;
    private ViewPager main_view_pager;
    /**
     * Pull-to-refresh around the news list. loadData turns its spinner on, and both callbacks turn
     * it off.
     */
    SwipeRefreshLayout swipe;

    // UI
    CoordinatorLayout coordinatorLayout;
    private DrawerLayout drawerLayout;
    ListView mainStandingListView;
    EditText filter_field;
    /**
     * Current watcher on filter_field. It is kept so that the next league load can detach it
     * before adding a new one bound to the new adapter.
     */
    TextWatcher filterWatcher;
    /**
     * standingView and allLeague are found by the same id, so both fields refer to one view.
     * no_data_msg and standingLeague swap visibility depending on whether the league list arrived.
     */
    RelativeLayout standingView, no_data_msg, standingLeague, allLeague, news;
    /**
     * Toolbar menu items. They stay null until onCreateOptionsMenu inflates the menu; the date
     * picker is shown for matches and the three news paging items only for news.
     */
    MenuItem date_piker, prev, latest, next;

    /**
     * The order of steps matters here. The language is chosen before super.onCreate, MDetect is
     * initialised before any isUnicode call, and setTheme runs before setContentView so the
     * inflated views take the theme. When offline, everything from the version check to the
     * live-score fetch is skipped and only the no-internet dialog appears, so the pager never gets
     * an adapter.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint({"ResourceAsColor", "StaticFieldLeak", "CutPasteId", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lib needs the activity as its context, and the language check just below already uses
        // it.
        lib = new Lib(this);
        // Any stored language other than "en" falls back to "my".
        if (Lib.getLanguage(this).equals("en")) {
            setLanguage("en");
        } else {
            setLanguage("my");
        }

        // Must run before the first MDetect.INSTANCE.isUnicode() call. That call decides whether
        // visible text is passed through Rabbit.uni2zg.
        MDetect.INSTANCE.init(this);

        // super.onCreate comes after setLanguage, so the localization base class already knows the
        // chosen language when it sets itself up.
        super.onCreate(savedInstanceState);
        Lib.hideWindowTitle(this);

        // The stored theme is compared with "DARK". Any other value, including one that was never
        // saved, gives the day theme.
        if (lib.getData("fw_theme").equals("DARK")) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.DayTheme);
        }
        // Inflated only after the theme is set, so theme attributes apply to every view found
        // below.
        setContentView(R.layout.activity_main);

        //AdView
        AdView adView = findViewById(R.id.adView);
        // Loads a plain ad request into the banner view from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The final false leaves values the user has already saved untouched; only keys that are
        // missing get the defaults from perf_main.
        PreferenceManager.setDefaultValues(this, R.xml.perf_main, false);

        //get Version Code
        try {
            // Saves the installed versionCode as text under current_app_version. If
            // NameNotFoundException is thrown, the trace is printed and the previously saved value
            // stays.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = String.valueOf(pInfo.versionCode);
            lib.saveData("current_app_version", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        swipe = findViewById(R.id.main_swipe);
        recyclerView = findViewById(R.id.main_recycler);
        // A fixed size lets the RecyclerView skip re-measuring itself when its adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Pull-to-refresh calls onRefresh, which reloads the current news page.
        swipe.setOnRefreshListener(this);
        Toolbar toolbar = findViewById(R.id.homeToolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        pageNavigationView = findViewById(R.id.pageNavigationView);
        main_tab_layout = findViewById(R.id.main_tab_layout);
        main_view_pager = findViewById(R.id.main_viewPager);
        coordinatorLayout = findViewById(R.id.mainView);
        standingView = findViewById(R.id.main_standing);
        no_data_msg = findViewById(R.id.no_data_msg);
        standingLeague = findViewById(R.id.standing_league_mainView);
        mainStandingListView = findViewById(R.id.main_standing_league_list);
        filter_field = findViewById(R.id.main_standing_league_filter);
        allLeague = findViewById(R.id.main_standing);
        news = findViewById(R.id.main_news);
        // Matches show first. Leagues and news stay hidden until the bottom bar selects them.
        standingView.setVisibility(View.GONE);
        news.setVisibility(View.GONE);
        setSupportActionBar(toolbar);

        // Colours the action bar, bottom bar, league panel, filter field and pager to suit the
        // stored theme. Some colours come from colour resources read back as strings and parsed
        // with Color.parseColor.
        if (lib.getData("fw_theme").equals("DARK")) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary2)));
            pageNavigationView.setBackgroundColor(Color.parseColor("#222528"));
            allLeague.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimary2)));
            filter_field.setTextColor(Color.parseColor("#ffffff"));
            filter_field.setHintTextColor(Color.parseColor("#aaaaaa"));
            main_view_pager.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimary2)));
        } else {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            pageNavigationView.setBackgroundColor(Color.parseColor("#ffffff"));
            allLeague.setBackgroundColor(Color.parseColor("#ffffff"));
            filter_field.setTextColor(Color.parseColor("#000000"));
            filter_field.setHintTextColor(Color.parseColor("#888888"));
            main_view_pager.setBackgroundColor(Color.parseColor(getString(R.color.colorWhite)));
        }

        //Navigation view
        ActionBarDrawerToggle actionBarDrawerToggle =
                new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        // The toggle listens to the drawer so the toolbar icon follows it. syncState sets the icon
        // to match whether the drawer is currently open or closed.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Each drawer entry starts its screen or an intent and returns true to mark the item as
        // handled; unknown ids return false. Share sends a plain-text message containing this
        // package's store page, and rating opens that page with ACTION_VIEW.
        navigationView.setNavigationItemSelectedListener(
                item -> {
                    switch (item.getItemId()) {
                        case R.id.contact:
                            startActivity(new Intent(MainActivity.this, ContactActivity.class));
                            return true;
                        case R.id.share:
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                            intent.setType("text/plain");
                            startActivity(intent);
                            return true;
                        case R.id.rating:
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                            return true;
                        case R.id.dcma:
                            startActivity(new Intent(MainActivity.this, DCMAActivity.class));
                            return true;
                        case R.id.privacy:
                            startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
                            return true;
                        case R.id.cookies:
                            startActivity(new Intent(MainActivity.this, CookiesActivity.class));
                            return true;
                        case R.id.setting:
                            // Closes the drawer first, so it is shut when the user comes back from
                            // settings.
                            if (drawerLayout != null) {
                                drawerLayout.closeDrawers();
                            }
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            return true;
                        case R.id.user_data:
                            startActivity(new Intent(MainActivity.this, UserDatasActivity.class));
                            return true;
                        default:
                            return false;
                    }
                });

        // Titles are built here, before the pager exists, because initViewTabLayoutAndViewPager
        // hands this list to the adapter. The outer two come from getTabsDateString with offsets
        // -2 and +2, and the middle three come from string resources.
        pageTitles = new ArrayList<>();
        pageTitles.clear();
        // On a device that MDetect reports as non-Unicode, every title and the filter hint are
        // passed through Rabbit.uni2zg before display.
        if (MDetect.INSTANCE.isUnicode()) {
            pageTitles.add(getTabsDateString(-2));
            pageTitles.add(getString(R.string.tabs_yesterday));
            pageTitles.add(getString(R.string.tabs_today));
            pageTitles.add(getString(R.string.tabs_tomorrow));
            pageTitles.add(getTabsDateString(2));
            filter_field.setHint(getString(R.string.league_filter));
        } else {
            pageTitles.add(Rabbit.uni2zg(getTabsDateString(-2)));
            pageTitles.add(Rabbit.uni2zg(getString(R.string.tabs_yesterday)));
            pageTitles.add(Rabbit.uni2zg(getString(R.string.tabs_today)));
            pageTitles.add(Rabbit.uni2zg(getString(R.string.tabs_tomorrow)));
            pageTitles.add(Rabbit.uni2zg(getTabsDateString(2)));
            filter_field.setHint(Rabbit.uni2zg(getString(R.string.league_filter)));
        }

        //Init BottomNavigation
        initBottomNavigation();

        // All remaining setup runs only when there is a connection. When offline, the else branch
        // shows lib's no-internet dialog instead.
        if (Lib.isConnected(MainActivity.this)) {
            // Fetches a version number as text and compares it with BuildConfig.VERSION_CODE once
            // the reply arrives.
            new BackJSONJobHttp() {
                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    Log.d(TAG, "onPostExecute: " + s);
                    // A null reply is treated as the server being unreachable and is reported in a
                    // long toast.
                    if (s != null) {
                        // An alert appears only when the installed version code is lower than the
                        // server's number. If that number equals 6, a theme-coloured alert hides
                        // after 10000 ms; any other higher number gets the status colour and stays
                        // for 600000 ms, which is ten minutes. For example, installed 5 with
                        // server 7 takes the ten-minute branch.
                        if (BuildConfig.VERSION_CODE < Integer.parseInt(s)) {
                            if (6==Integer.parseInt(s)) {
                                // Unicode devices pass resource ids straight to Alerter. Other
                                // devices get strings converted with Rabbit.uni2zg.
                                if (MDetect.INSTANCE.isUnicode()) {
                                    Alerter.create(MainActivity.this)
                                            .setTitle(R.string.update_alert)
                                            .setBackgroundColorRes(lib.getData("fw_theme").equals("DARK") ? R.color.colorPrimary2 : R.color.colorAccent)
                                            .setDuration(10000)
                                            .setText(R.string.update_message)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Tapping the alert opens this package's store page.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                                }
                                            })
                                            .show();
                                } else {
                                    Alerter.create(MainActivity.this)
                                            .setTitle(Rabbit.uni2zg(getString(R.string.update_alert)))
                                            .setBackgroundColorRes(lib.getData("fw_theme").equals("DARK") ? R.color.colorPrimary2 : R.color.colorAccent)
                                            .setDuration(10000)
                                            .setText(Rabbit.uni2zg(getString(R.string.update_message)))
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                // Same alert as above, but with the status colour and the
                                // ten-minute duration.
                                if (MDetect.INSTANCE.isUnicode()) {
                                    Alerter.create(MainActivity.this)
                                            .setTitle(R.string.update_alert)
                                            .setBackgroundColorRes(R.color.color_status_deleted)
                                            .setDuration(600000)
                                            .setText(R.string.update_message)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                                }
                                            })
                                            .show();
                                } else {
                                    Alerter.create(MainActivity.this)
                                            .setTitle(Rabbit.uni2zg(getString(R.string.update_alert)))
                                            .setBackgroundColorRes(R.color.color_status_deleted)
                                            .setDuration(600000)
                                            .setText(Rabbit.uni2zg(getString(R.string.update_message)))
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Server not found", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute("https://api7.scoreboard-app.example/v/c");

            //Initial TabLayout
            initViewTabLayoutAndViewPager();

            //Night Mode Switch
            Switch nightMode = MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.night_mode)).findViewById(R.id.drawer_switch);
            // The drawer switch starts in the stored theme's state, and the matches area
            // background follows the same theme.
            if (lib.getData("fw_theme").equals("DARK")) {
                nightMode.setChecked(true);
                coordinatorLayout.setBackgroundColor(Color.parseColor("#444444"));
            } else {
                nightMode.setChecked(false);
                coordinatorLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // The new value b decides what ThemeChanger applies: checked gives DARK and unchecked
            // gives LIGHT. Before that, the switch is set to match the stored theme, where any
            // value other than DARK counts as unchecked.
            nightMode.setOnCheckedChangeListener((compoundButton, b) -> {
                if (lib.getData("fw_theme").equals("DARK")) {
                    nightMode.setChecked(true);
                } else if (lib.getData("fw_theme").equals("LIGHT")) {
                    nightMode.setChecked(false);
                } else {
                    nightMode.setChecked(false);
                }
                if (b) {
                    ThemeChanger.changeToTheme(MainActivity.this, "DARK");

                } else {
                    ThemeChanger.changeToTheme(MainActivity.this, "LIGHT");
                }
            });

            /////////////////////////////////////////////////
            /// GET LiveScore
            ////////////////////////////////////////////////
            if (Lib.isConnected(this)) {
                // One-off live-score fetch during creation. onResume's timer repeats the same
                // request and repaints the same cards.
                RequestService requestService = Lib.getRetroFit("https://api.scoreboard-app.example/v1.0/").create(RequestService.class);
                Call<List<LiveScore>> call = requestService.getLiveScore("YOUR_API_KEY", false);
                call.enqueue(new Callback<List<LiveScore>>() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onResponse(@NonNull Call<List<LiveScore>> call, @NonNull Response<List<LiveScore>> response) {
                        // A null body, as with an error response, leaves every card as it was.
                        if (response.body() != null) {
                            for (LiveScore liveScore : response.body()) {
                                try {
                                    // Each match's views are found by ids derived from its mid:
                                    // the card is mid×2, the time is mid×3 and the score is mid×4,
                                    // so mid "150" gives 300, 450 and 600. A non-numeric mid, or a
                                    // view that is not in the current layout (findViewById returns
                                    // null), throws inside the try, so only that match is skipped.
                                    LinearLayout cardLayout = findViewById(Integer.parseInt(liveScore.getMid()) * 2);
                                    TextView time = findViewById(Integer.parseInt(liveScore.getMid()) * 3);
                                    TextView score = findViewById(Integer.parseInt(liveScore.getMid()) * 4);
                                    // LIVE shows the score in the theme colour, highlights the
                                    // card and shows the minute followed by an apostrophe; for
                                    // example, min 67 shows 67'. Outside English, both the score
                                    // and the minute go through lib.changeMyanmarNumber.
                                    if (liveScore.getStatus().equals("LIVE")) {
                                        score.setTextColor(lib.getData("fw_theme").equals("DARK") ? Color.parseColor(getString(R.color.childGreyWhite)) : Color.parseColor(getString(R.color.colorPrimaryDark2)));
                                        time.setTextSize(13f);
                                        // Score size comes from the saved languages preference: 14
                                        // sp for "en" and 15 sp otherwise.
                                        score.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 14f : 15f);
                                        score.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getHg() + " - " + liveScore.getAg() : lib.changeMyanmarNumber(liveScore.getHg() + " - " + liveScore.getAg()));
                                        if (lib.getData("fw_theme").equals("DARK")) {
                                            cardLayout.setBackgroundColor(Color.parseColor(getString(R.color.live_bg_night)));
                                        } else {
                                            cardLayout.setBackgroundColor(Color.parseColor(getString(R.color.live_bg)));
                                        }
                                        time.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getMin() + "'" : lib.changeMyanmarNumber(liveScore.getMin() + "'"));
                                        time.setTextColor(Color.parseColor(getString(R.color.color_status_live)));


                                    } else if (liveScore.getStatus().equals("ET")) {
                                        score.setTextColor(lib.getData("fw_theme").equals("DARK") ? Color.parseColor(getString(R.color.childGreyWhite)) : Color.parseColor(getString(R.color.colorPrimaryDark2)));
                                        time.setTextSize(13f);
                                        score.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 14f : 15f);
                                        score.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getHg() + " - " + liveScore.getAg() : lib.changeMyanmarNumber(liveScore.getHg() + " - " + liveScore.getAg()));
                                        if (lib.getData("fw_theme").equals("DARK")) {
                                            cardLayout.setBackgroundColor(Color.parseColor(getString(R.color.live_bg_night)));
                                        } else {
                                            cardLayout.setBackgroundColor(Color.parseColor(getString(R.color.live_bg)));
                                        }
                                        time.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getMin() + "'" : lib.changeMyanmarNumber(liveScore.getMin() + "'"));
                                        time.setTextColor(Color.parseColor(getString(R.color.color_status_live)));

                                    } else {
                                        // Any other status gets the theme's plain card colour.
                                        // Only FT, HT and FT_PEN set a label, so any other status
                                        // keeps the time text the card already had.
                                        score.setTextColor(lib.getData("fw_theme").equals("DARK") ? Color.parseColor(getString(R.color.childGreyWhite)) : Color.parseColor(getString(R.color.colorPrimaryDark2)));
                                        time.setTextSize(13f);
                                        score.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 14f : 15f);
                                        score.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getHg() + " - " + liveScore.getAg() : lib.changeMyanmarNumber(liveScore.getHg() + " - " + liveScore.getAg()));
                                        cardLayout.setBackgroundColor(Color.parseColor(getString(lib.getData("fw_theme").equals("DARK") ? R.color.colorPrimary2 : R.color.colorWhite)));
                                        switch (liveScore.getStatus()) {
                                            case "FT":
                                                time.setText(getString(R.string.status_ft));
                                                time.setTextColor(Color.parseColor(getString(R.color.color_status_ft)));
                                                break;
                                            case "HT":
                                                time.setText(getString(R.string.status_ht));
                                                time.setTextColor(Color.parseColor(getString(R.color.color_status_ht)));
                                                break;
                                            case "FT_PEN":
                                                // A penalty result uses a smaller time label outside
                                                // English: 10 sp instead of 13.
                                                time.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 13f : 10f);
                                                score.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 14f : 15f);
                                                time.setText(getString(R.string.status_ft_pen));
                                                time.setTextColor(Color.parseColor(getString(R.color.color_status_ft_pen)));
                                        }
                                    }
                                } catch (Exception e) {
                                    // Errors are caught per match, so one bad entry does not stop
                                    // the loop.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<LiveScore>> call, @NonNull Throwable t) {
                    }
                });
            } else {
                Lib.showNoInternetDialog(MainActivity.this, true);
            }
        } else {
            lib.showNoInternetDialog(MainActivity.this);
        }
    }

    /**
     * Polls live scores every 2000 ms, with the first run immediately, and repaints cards the way
     * onCreate does. The TimerTask runs on the timer's own thread but only enqueues the call;
     * Retrofit on Android delivers onResponse on the main thread, where the views are changed.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onResume() {
        super.onResume();
        // The previous timer is cancelled before it is replaced, so only one polling task runs
        // even if onResume repeats without an onStop in between.
        timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                RequestService requestService = Lib.getRetroFit("https://api.scoreboard-app.example/v1.0/").create(RequestService.class);
                Call<List<LiveScore>> call = requestService.getLiveScore("YOUR_API_KEY", false);
                call.enqueue(new Callback<List<LiveScore>>() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onResponse(@NonNull Call<List<LiveScore>> call, @NonNull Response<List<LiveScore>> response) {
                        // A null body makes the for loop throw. The outer catch absorbs that, so
                        // that tick changes nothing.
                        List<LiveScore> liveScoreList = response.body();
                        try {
                            for (LiveScore liveScore : liveScoreList) {
                                try {
                                    // Views are found with the same mid×2, ×3 and ×4 ids used in
                                    // onCreate. A failure affects only this match.
                                    LinearLayout cardLayout = findViewById(Integer.parseInt(liveScore.getMid()) * 2);
                                    cardLayout.setBackgroundColor(Color.GREEN);
                                    TextView time = findViewById(Integer.parseInt(liveScore.getMid()) * 3);
                                    TextView score = findViewById(Integer.parseInt(liveScore.getMid()) * 4);
                                    // LIVE and ET share one branch here, with the same styling and
                                    // minute text as in onCreate.
                                    if (liveScore.getStatus().equals("LIVE") || liveScore.getStatus().equals("ET")) {
                                        score.setTextColor(lib.getData("fw_theme").equals("DARK") ? Color.parseColor(getString(R.color.childGreyWhite)) : Color.parseColor(getString(R.color.colorPrimaryDark2)));
                                        time.setTextSize(13f);
                                        score.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 14f : 15f);
                                        score.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getHg() + " - " + liveScore.getAg() : lib.changeMyanmarNumber(liveScore.getHg() + " - " + liveScore.getAg()));
                                        if (lib.getData("fw_theme").equals("DARK")) {
                                            cardLayout.setBackgroundColor(Color.parseColor(getString(R.color.live_bg_night)));
                                        } else {
                                            cardLayout.setBackgroundColor(Color.parseColor(getString(R.color.live_bg)));
                                        }
                                        time.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getMin() + "'" : lib.changeMyanmarNumber(liveScore.getMin() + "'"));
                                        time.setTextColor(Color.parseColor(getString(R.color.color_status_live)));
                                    } else {
                                        // Finished or paused matches get the plain card colour.
                                        // The FT, HT and FT_PEN labels are converted with
                                        // Rabbit.uni2zg on non-Unicode devices.
                                        score.setTextColor(lib.getData("fw_theme").equals("DARK") ? Color.parseColor(getString(R.color.childGreyWhite)) : Color.parseColor(getString(R.color.colorPrimaryDark2)));
                                        time.setTextSize(13f);
                                        score.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 14f : 15f);
                                        score.setText(Lib.getLanguage(MainActivity.this).equals("en") ? liveScore.getHg() + " - " + liveScore.getAg() : lib.changeMyanmarNumber(liveScore.getHg() + " - " + liveScore.getAg()));
                                        cardLayout.setBackgroundColor(Color.parseColor(getString(lib.getData("fw_theme").equals("DARK") ? R.color.colorPrimary2 : R.color.colorWhite)));
                                        switch (liveScore.getStatus()) {
                                            case "FT":
                                                time.setText(MDetect.INSTANCE.isUnicode() ? getString(R.string.status_ft) : Rabbit.uni2zg(getString(R.string.status_ft)));
                                                time.setTextColor(Color.parseColor(getString(R.color.color_status_ft)));
                                                break;
                                            case "HT":
                                                time.setText(MDetect.INSTANCE.isUnicode() ? getString(R.string.status_ht) : Rabbit.uni2zg(getString(R.string.status_ht)));
                                                time.setTextColor(Color.parseColor(getString(R.color.color_status_ht)));
                                                break;
                                            case "FT_PEN":
                                                // Penalty results shrink the time label to 10 sp
                                                // outside English, as in onCreate.
                                                time.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 13f : 10f);
                                                score.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 14f : 15f);
                                                time.setText(MDetect.INSTANCE.isUnicode() ? getString(R.string.status_ft_pen) : Rabbit.uni2zg(getString(R.string.status_ft_pen)));
                                                time.setTextColor(Color.parseColor(getString(R.color.color_status_ft_pen)));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<LiveScore>> call, @NonNull Throwable t) {
                    }
                });

            }
        }, 0, 2000);

        // Applies the saved language again on each resume, so a language saved while another
        // screen was open is picked up here.
        if (Lib.getLanguage(this).equals("en")) {
            setLanguage("en");
        } else {
            setLanguage("my");
        }
    }

    /**
     * Stops polling while the activity is not visible. onResume builds a new Timer because this
     * cancelled one cannot be reused.
     */
    @Override
    public void onStop() {
        super.onStop();
        timer.cancel();
    }

    /**
     * Lets the localization delegate wrap the context before any resources load, so layouts
     * inflated in onCreate already use the chosen language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(base));
    }

    /**
     * Keeps the four menu items so that initBottomNavigation can toggle them. The starting state
     * matches bottom item 0, where only the date picker shows.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_toolbar_menu, menu);
        date_piker = menu.findItem(R.id.date_picker);
        prev = menu.findItem(R.id.news_prev);
        latest = menu.findItem(R.id.news_latest);
        next = menu.findItem(R.id.news_next);

        try {
            // Same visibility as the matches case in onSelected. The catch keeps a missing item
            // from breaking menu creation.
            date_piker.setVisible(true);
            prev.setVisible(false);
            latest.setVisible(false);
            next.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.date_picker:
                Drawable drawable = item.getIcon();
                // Starts the icon's animation only when the drawable supports it; other icons are
                // left as they are.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // Opens the date picker; onCreateDialog builds it on first use.
                showDialog(DATE_DIALOG_ID);
                break;
            case R.id.news_prev:
                // Previous page only while index is above 15, so it never drops below 1. For
                // example, 16 becomes 1, and 1 shows "Invalid Range".
                if (index > 15) {
                    index = index - 15;
                    loadData(index, "prev");
                } else {
                    Toast.makeText(this, "Invalid Range", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.news_next:
                // Moves ahead one page of 15 right away. If the page turns out empty or the
                // request fails, loadData moves it back.
                index = index + 15;
                loadData(index, "next");
                break;
            case R.id.news_latest:
                // Goes back to the first page.
                index = 1;
                loadData(index, "latest");
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns the date picker, whatever id is requested. It opens on cal's date, allows
     * nothing later than six days from now, and its neutral button jumps the pager to page 2,
     * today, instead of choosing a date.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Sets the process-wide default locale, which every later use of the default also sees,
        // such as the SimpleDateFormat in getTabsDateString.
        Locale.setDefault(new Locale("en"));
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, R.style.DialogTheme,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.date_picker_natural_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Page 2 is the today fragment in the order set by
                        // initViewTabLayoutAndViewPager.
                        main_view_pager.setCurrentItem(2);
                        dialog.cancel();
                    }
                });
        Calendar calendar = Calendar.getInstance(Locale.US);
        // The maximum date is now plus six days, so if the picker opens on day 10 of a month, the
        // last pickable day is 16; Calendar rolls over into the next month when needed.
        calendar.add(Calendar.DATE, 6);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // A touch outside does not dismiss the dialog.
        datePickerDialog.setCanceledOnTouchOutside(false);
        return datePickerDialog;
    }

    /**
     * DatePicker months are zero-based, so month is increased by one before use. The date is saved
     * twice with zero padding: DATE_FILTER as dd-MM-yyyy and DATE_RANGE as yyyy-MM-dd, so day 5
     * and month index 2 give 05-03-<year> and <year>-03-05.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String mDay = day < 10 ? "0" + day : String.valueOf(day);
            month = month + 1;
            String mMonth = month < 10 ? "0" + month : String.valueOf(month);
            lib.saveData("DATE_FILTER", mDay + "-" + mMonth + "-" + year);
            lib.saveData("DATE_RANGE", year + "-" + mMonth + "-" + mDay);
            Calendar currentDate = Calendar.getInstance();
            // Both sides of this comparison are built without padding (year-month-day, with the
            // month already one-based), so they are equal for the same day even though the saved
            // values are padded.
            String today = currentDate.get(Calendar.YEAR) + "-" + (currentDate.get(Calendar.MONTH) + 1) + "-" + currentDate.get(Calendar.DAY_OF_MONTH);
            String selectedDate = year + "-" + month + "-" + day;
            // Today is already shown by pager page 2. Any other day opens FixtureSpecDateActivity,
            // which comes after the two saves above.
            if (today.equals(selectedDate)) {
                main_view_pager.setCurrentItem(2);
            } else {
                startActivity(new Intent(MainActivity.this, FixtureSpecDateActivity.class));
            }
        }
    };

    /**
     * Builds three bottom items in the order matches, leagues, news; their positions 0, 1 and 2
     * are the indices that onSelected handles. Each icon uses a grey drawable when idle and a blue
     * or green one, depending on the theme, when checked.
     */
    @SuppressLint("ResourceAsColor")
    private void initBottomNavigation() {
        // Keeps the leagues panel hidden at start, so only matches is visible when the bar
        // appears.
        standingView.setVisibility(View.GONE);
        pageNavigationView.custom()
                .addItem(
                        newItem(
                                R.drawable.ball_grey,
                                lib.getData("fw_theme").equals("DARK") ? R.drawable.ball_blue : R.drawable.ball_green,
                                MDetect.INSTANCE.isUnicode()
                                        ? getString(R.string.btnav_matches)
                                        : Rabbit.uni2zg(getString(R.string.btnav_matches))
                        )
                )
                .addItem(
                        newItem(
                                R.drawable.trophy_grey,
                                lib.getData("fw_theme").equals("DARK") ? R.drawable.trophy_blue : R.drawable.trophy_green,
                                MDetect.INSTANCE.isUnicode()
                                        ? getString(R.string.btnav_leagues)
                                        : Rabbit.uni2zg(getString(R.string.btnav_leagues))
                        )
                )
                .addItem(
                        newItem(
                                R.drawable.news_grey,
                                lib.getData("fw_theme").equals("DARK") ? R.drawable.news_blue : R.drawable.news_green,
                                MDetect.INSTANCE.isUnicode()
                                        ? getString(R.string.btnav_news)
                                        : Rabbit.uni2zg(getString(R.string.btnav_news))
                        )
                )
                .build()
                .addTabItemSelectedListener(new OnTabItemSelectedListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onSelected(int index, int old) {
                        // Each index shows one panel, hides the others and sets the toolbar items
                        // that belong to it. The menu fields are null until onCreateOptionsMenu
                        // has run, so the resulting NullPointerException is caught and the panels
                        // still switch.
                        switch (index) {
                            case 0:
                                coordinatorLayout.setVisibility(View.VISIBLE);
                                standingView.setVisibility(View.GONE);
                                main_tab_layout.setVisibility(View.VISIBLE);
                                news.setVisibility(View.GONE);
                                try {
                                    date_piker.setVisible(true);
                                    prev.setVisible(false);
                                    latest.setVisible(false);
                                    next.setVisible(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                break;
                            case 1:
                                coordinatorLayout.setVisibility(View.GONE);
                                standingView.setVisibility(View.VISIBLE);
                                main_tab_layout.setVisibility(View.GONE);
                                news.setVisibility(View.GONE);
                                try {
                                    date_piker.setVisible(false);
                                    prev.setVisible(false);
                                    latest.setVisible(false);
                                    next.setVisible(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Leagues are fetched again every time item 1 is selected. A null
                                // body shows no_data_msg instead of the list.
                                RequestService requestService = Lib.getRetroFit("https://api.scoreboard-app.example/v1.0/").create(RequestService.class);
                                Call<List<League>> call = requestService.getAllLeagues();
                                call.enqueue(new Callback<List<League>>() {
                                    @Override
                                    public void onResponse(@NonNull Call<List<League>> call, @NonNull Response<List<League>> response) {

                                        if (response.body() != null) {
                                            no_data_msg.setVisibility(View.GONE);
                                            standingLeague.setVisibility(View.VISIBLE);
                                            // A new adapter is built for each reply, which is why
                                            // the filter watcher below is also rebuilt each time.
                                            LeagueListAdapter leagueListAdapter = new LeagueListAdapter(response.body(), MainActivity.this);
                                            mainStandingListView.setAdapter(leagueListAdapter);
                                            // The old watcher is removed before the new one is
                                            // added, so typing filters only the newest adapter and
                                            // repeated selections do not stack watchers.
                                            filter_field.removeTextChangedListener(filterWatcher);
                                            filterWatcher = new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                    // Each change in the text passes the whole current
                                                    // text to the adapter's filter.
                                                    leagueListAdapter.getFilter().filter(charSequence);
                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {

                                                }
                                            };
                                            filter_field.addTextChangedListener(filterWatcher);

                                            mainStandingListView.setOnItemClickListener((adapterView, view, i, l) -> {
                                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                                TextView textView = (TextView) relativeLayout.getChildAt(1);
                                                // Reads the row's second child as the league's
                                                // display name. The header "country - name", the
                                                // season id and the league id are saved with lib
                                                // before StandingActivity starts.
                                                lib.saveData("LEAGUE_HEADER", ((League) adapterView.getItemAtPosition(i)).getCountry() + " - " + textView.getText().toString());
                                                lib.saveData("SEASON_ID", ((League) adapterView.getItemAtPosition(i)).getSid());
                                                lib.saveData("LEAGUE_ID", ((League) adapterView.getItemAtPosition(i)).getSpm_id());
                                                startActivity(new Intent(MainActivity.this, StandingActivity.class));
                                            });
                                        } else {
                                            no_data_msg.setVisibility(View.VISIBLE);
                                            standingLeague.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<League>> call, Throwable t) {
                                    }
                                });
                                break;
                            case 2:
                                // The news panel background follows the theme. The league views
                                // are hidden one by one because they sit outside the matches area.
                                swipe.setBackgroundColor(Color.parseColor(getString(lib.getData("fw_theme").equals("DARK") ? R.color.colorPrimaryDark2 : R.color.childGreyWhite)));
                                no_data_msg.setVisibility(View.GONE);
                                standingLeague.setVisibility(View.GONE);
                                main_tab_layout.setVisibility(View.GONE);
                                coordinatorLayout.setVisibility(View.GONE);
                                news.setVisibility(View.VISIBLE);
                                try {
                                    date_piker.setVisible(false);
                                    prev.setVisible(true);
                                    latest.setVisible(true);
                                    next.setVisible(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (Lib.isConnected(MainActivity.this)) {
                                    // Selecting news loads from position 1 with status latest.
                                    loadData(1, "latest");
                                } else {
                                    Lib.showNoInternetDialog(MainActivity.this, true);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onRepeat(int i) {

                    }
                });
    }

    /* Method to load all news feeds */
    final void loadData(int index, String status) {
        // Requests 15 posts, starting at index, in JSON form. status matters only when the page is
        // empty or the request fails: for "next", the index field (not this parameter, which
        // shadows it) moves back 15 to undo the step onOptionsItemSelected made. For example, 16
        // went to 31, and an empty reply brings it back to 16.
        swipe.setRefreshing(true);
        RequestService requestService = Lib.getRetroFit("https://news.scoreboard-app.example/feeds/posts/").create(RequestService.class);
        Call<FeedModel> call = requestService.getAllNews("json", 15, index);
        call.enqueue(new Callback<FeedModel>() {
            @Override
            public void onResponse(@NonNull Call<FeedModel> call, @NonNull Response<FeedModel> response) {
                // Stops the spinner before anything else, so it stops whether or not the page has
                // news.
                swipe.setRefreshing(false);
                FeedModel feedModel = response.body();

                // A page counts as present only when both the model and its entry's news list are
                // non-null. A new adapter then replaces the list.
                if (feedModel != null && feedModel.getEntry().getNewsList() != null) {
                    NewsRecyclerAdapter adapter = new NewsRecyclerAdapter(feedModel, MainActivity.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Any status other than next only shows the toast and keeps index as it is.
                    switch (status) {
                        case "next":
                            MainActivity.this.index = MainActivity.this.index - 15;
                            Toast.makeText(MainActivity.this, "No News Available", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(MainActivity.this, "No News Available", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedModel> call, @NonNull Throwable t) {
                // A failed request is handled like an empty page, including moving back the step
                // made by next.
                swipe.setRefreshing(false);
                switch (status) {
                    case "next":
                        MainActivity.this.index = MainActivity.this.index - 15;
                        Toast.makeText(MainActivity.this, "No News Available", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(MainActivity.this, "No News Available", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Builds one bottom-bar item with an idle and a checked icon. Its text is grey when idle and,
     * when checked, teal or green depending on the theme.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(Color.parseColor(lib.getData("fw_theme").equals("DARK") ? "#2db2c6" : "#4FAD7A"));
        return normalItemView;
    }

    @SuppressLint("NewApi")
    private void initViewTabLayoutAndViewPager() {
        // The fragment order must match pageTitles, because the adapter pairs them by position.
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(LeftFragment.newInstance());
        fragmentArrayList.add(YesterdayFragment.newInstance());
        fragmentArrayList.add(TodayFragment.newInstance());
        fragmentArrayList.add(TomorrowFragment.newInstance());
        fragmentArrayList.add(RightFragment.newInstance());

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(MainActivity.this, getSupportFragmentManager(), fragmentArrayList, pageTitles);
        main_view_pager.setAdapter(viewPagerAdapter);
        // An offscreen limit of 5 is at least the number of pages minus one, so all five fragments
        // stay alive once they are built.
        main_view_pager.setOffscreenPageLimit(5);
        // Keeps the tab strip's selection in step with the page as the user swipes the pager.
        main_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(main_tab_layout));

        // Creates the tabs from the adapter's titles. Tabs must exist before getTabAt can select
        // one below.
        main_tab_layout.setupWithViewPager(main_view_pager);
        // Before 12:00 local time the yesterday tab (1) is selected, otherwise today (2). For
        // example, opening at 09:30 lands on yesterday.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
            //Before noon select the yesterday tab
            main_tab_layout.getTabAt(1).select();
        } else {
            //Select middle tab item
            main_tab_layout.getTabAt(2).select();
        }
        // The indicator uses the light colour for LIGHT and for any unset or unknown theme. Only
        // DARK gets the teal.
        if (lib.getData("fw_theme").equals("LIGHT")) {
            main_tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#CCDB3A"));
        } else if (lib.getData("fw_theme").equals("DARK")) {
            main_tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#2db2c6"));
        } else {
            main_tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#CCDB3A"));
        }
    }

    /**
     * Returns the date addDate days from now as a tab title. Both formatters use the process
     * default locale, so month and weekday names follow whatever that locale is when the method is
     * called.
     */
    private String getTabsDateString(int addDate) {
        String dateFormat;
        Calendar calendar = Calendar.getInstance();
        // Decides by the saved languages preference, not by Lib.getLanguage.
        if (lib.getData(getString(R.string.pref_key_languages)).equals("en")) {

            // English pattern: short month name and two-digit day. For example, an offset of 2
            // from day 28 of a 30-day month gives the next month's short name with "30" rolled to
            // "02".
            dateFormat = "MMM dd";
            calendar.add(Calendar.DATE, addDate);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            return simpleDateFormat.format(calendar.getTime());
        } else {
            // The other pattern uses the unpadded day, a fixed literal and the short weekday in
            // parentheses. The date offset is added the same way as in the English branch.
            dateFormat = "d ရက် (EEE)";
            calendar.add(Calendar.DATE, addDate);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            return simpleDateFormat.format(calendar.getTime());
        }
    }

    /**
     * Calls finish after the default back handling so that the activity ends.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Pull-to-refresh reloads the current index with status latest. An empty reply shows a toast
     * but leaves index unchanged.
     */
    @Override
    public void onRefresh() {
        if (Lib.isConnected(MainActivity.this)) {
            loadData(index, "latest");
        } else {
            // Offline, no request is made; the no-internet dialog is shown instead.
            Lib.showNoInternetDialog(MainActivity.this, true);
        }
    }
}
