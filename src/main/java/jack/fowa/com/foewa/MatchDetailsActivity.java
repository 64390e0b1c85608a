/*
 * Shows one match's header (team flags, names, score and status) above four tabbed detail pages,
 * and keeps the score current by polling a live-score feed. onCreate fills the header from values
 * lib.getData returns under "fix_spec_" keys, builds the tab titles and fetches the feed once; the
 * tabs and pager are attached one second later. onResume puts a new Timer in the timer field that
 * fetches the same feed every two seconds, and onStop and onBackPressed cancel it. Each fetch
 * keeps only entries whose mid matches "fix_spec_mid" and rewrites details_view1 (score or
 * full-time text) and details_view2 (minute or half-time text).
 */
package jack.fowa.com.foewa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import jack.fowa.com.foewa.Adapters.ViewPagerAdapter;
import jack.fowa.com.foewa.Fragments.MatchDetails.FactsFragment;
import jack.fowa.com.foewa.Fragments.MatchDetails.H2HFragment;
import jack.fowa.com.foewa.Fragments.MatchDetails.LineUpFragment;
import jack.fowa.com.foewa.Fragments.MatchDetails.StatsFragment;
import jack.fowa.com.foewa.Model.LiveScore;
import jack.fowa.com.foewa.Utils.BackJSONJobHttp;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

@SuppressLint("Registered")
public class MatchDetailsActivity extends LocalizationActivity {
    /**
     * Once a fetch matches, details_view1 holds the score or full-time text and details_view2 the
     * minute or half-time text; until then both show what setDetailsData put there.
     */
    private TextView details_view1, details_view2;
    private TabLayout details_tab_layout;
    private ViewPager details_view_pager;
    /**
     * Null until the first onResume made while connected; each such resume replaces it, and onStop
     * and onBackPressed cancel it.
     */
    private Timer timer;
    private TextView details_home_name, details_away_name;
    private ImageView details_home_img, details_away_img;
    /**
     * Tab titles in the same order as the fragments added in setUpTabAndViewPager: facts, lineup,
     * head-to-head, stats. They are filled in onCreate, before the delayed pager setup reads them.
     */
    private ArrayList<String> pageTitles;
    private Lib lib;
    /**
     * Shared by both flag loads: the tnp drawable shows while loading and on failure, and
     * DiskCacheStrategy.RESOURCE keeps only the decoded result in Glide's disk cache.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.tnp)
            .error(R.drawable.tnp)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    @SuppressLint({"StaticFieldLeak", "ResourceType"})
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Lib.hideWindowTitle(this);
        setLanguage();
        super.onCreate(savedInstanceState);
        // MDetect is initialised before any isUnicode call, whether here, in setDetailsData or in
        // the fetch callbacks.
        MDetect.INSTANCE.init(MatchDetailsActivity.this);
        setContentView(R.layout.activity_match_detail);
        lib = new Lib(this);
        pageTitles = new ArrayList<>();
        pageTitles.clear();

        // When the device is not detected as Unicode, each title goes through Rabbit.uni2zg; the
        // four titles are added in the same order either way.
        if (MDetect.INSTANCE.isUnicode()) {
            pageTitles.add(getString(R.string.details_facts));
            pageTitles.add(getString(R.string.details_lineup));
            pageTitles.add(getString(R.string.details_h2h));
            pageTitles.add(getString(R.string.details_stats));
        } else {
            pageTitles.add(Rabbit.uni2zg(getString(R.string.details_facts)));
            pageTitles.add(Rabbit.uni2zg(getString(R.string.details_lineup)));
            pageTitles.add(Rabbit.uni2zg(getString(R.string.details_h2h)));
            pageTitles.add(Rabbit.uni2zg(getString(R.string.details_stats)));
        }

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setSupportActionBar(findViewById(R.id.details_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        details_home_name = findViewById(R.id.details_home_name);
        details_away_name = findViewById(R.id.details_away_name);
        details_home_img = findViewById(R.id.details_home_image);
        details_away_img = findViewById(R.id.details_away_image);
        details_view1 = findViewById(R.id.details_view_1);
        details_view2 = findViewById(R.id.details_view_2);
        details_tab_layout = findViewById(R.id.details_tab_layout);
        details_view_pager = findViewById(R.id.details_viewPager);

        // Runs only after every view above has been found, since it writes into the header views
        // and the action bar title.
        setDetailsData();
        // Any fw_theme value other than "DARK" gets the light colours. The colour resources are
        // read with getString and then parsed, so each must resolve to text that Color.parseColor
        // accepts.
        if (lib.getData("fw_theme").equals("DARK")) {
            details_tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#2db2c6"));
            details_view_pager.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimary2)));
        } else {
            details_tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#CCDB3A"));
            details_view_pager.setBackgroundColor(Color.parseColor(getString(R.color.childGreyWhite)));
        }

        // The tabs and pager are attached one second after onCreate rather than at once, so until
        // then the pager has no adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setUpTabAndViewPager();
            }
        }, 1000);

        // A single immediate fetch is made while connected. With no connection the no-internet
        // dialog is shown and the header keeps its stored values.
        if (Lib.isConnected(this)) {
            new BackJSONJobHttp() {
                @SuppressLint("ResourceType")
                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    Gson gson = new Gson();
                    try {
                        // Gson returns null for a null or empty response, and Arrays.asList then
                        // throws. The catch below absorbs that, as it does malformed JSON, and the
                        // views stay unchanged.
                        List<LiveScore> summaryList = Arrays.asList(gson.fromJson(result, LiveScore[].class));

                        // Every entry is scanned; if several share the stored mid, the values of
                        // the last one stay on screen.
                        for (final LiveScore model : summaryList) {
                            if (lib.getData("fix_spec_mid").equals(model.getMid())) {
                                // Text size becomes 23 on every match, whatever size
                                // setDetailsData chose.
                                details_view1.setTextSize(23);
                                if (MDetect.INSTANCE.isUnicode()) {
                                    // The score is home goals, " - ", then away goals, so 2 and 1
                                    // give "2 - 1". For any language other than "en" it goes
                                    // through lib.changeMyanmarNumber.
                                    details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                            model.getHg() + " - " + model.getAg() :
                                            lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));

                                    // LIVE and ET rewrite the score and put the minute plus an
                                    // apostrophe in details_view2, so 67 gives "67'". FT replaces
                                    // the score with the full-time text, and HT sets only
                                    // details_view2, leaving the score. Any other status leaves
                                    // details_view2 as it was, and a null status throws in the
                                    // switch, which the catch absorbs.
                                    switch (model.getStatus()) {
                                        case "LIVE":
                                        case "ET":
                                            details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                    model.getHg() + " - " + model.getAg() :
                                                    lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));
                                            details_view2.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                    model.getMin() + "\'" :
                                                    lib.changeMyanmarNumber((model.getMin() + "\'")));
                                            break;
                                        case "FT":
                                            details_view1.setText(getString(R.string.status_ft));
                                            break;
                                        case "HT":
                                            details_view2.setText(getString(R.string.status_ht));
                                            break;
                                    }
                                } else {
                                    // Same as the Unicode branch, except that the FT and HT texts
                                    // pass through Rabbit.uni2zg; the score and minute text do
                                    // not.
                                    details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                            model.getHg() + " - " + model.getAg() :
                                            lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));

                                    switch (model.getStatus()) {
                                        case "LIVE":
                                        case "ET":
                                            details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                    model.getHg() + " - " + model.getAg() :
                                                    lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));
                                            details_view2.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                    model.getMin() + "\'" :
                                                    lib.changeMyanmarNumber((model.getMin() + "\'")));
                                            break;
                                        case "FT":
                                            details_view1.setText(Rabbit.uni2zg(getString(R.string.status_ft)));
                                            break;
                                        case "HT":
                                            details_view2.setText(Rabbit.uni2zg(getString(R.string.status_ht)));
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.execute("https://api.scores.example/v1.0/live?token=YOUR_API_TOKEN&isCrypt=false");

        } else {
            Lib.showNoInternetDialog(this, true);
        }
    }

    @SuppressLint("StaticFieldLeak,ResourceType")
    @Override
    public void onResume() {
        super.onResume();

        if (Lib.isConnected(this)) {
            // A cancelled Timer cannot be rescheduled, so a new one is created on every resume.
            // onStop cancels it, and so does a resume that follows a pause without a stop.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // With delay 0 and period 2000 ms, the first fetch starts at once, then a new
            // BackJSONJobHttp task starts every two seconds until the timer is cancelled.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    new BackJSONJobHttp() {
                        @SuppressLint("ResourceType")
                        @Override
                        protected void onPostExecute(String result) {
                            super.onPostExecute(result);
                            Gson gson = new Gson();
                            try {
                                // Same parsing and display rules as the fetch in onCreate; the two
                                // callbacks must be changed together to keep the header
                                // consistent.
                                List<LiveScore> summaryList = Arrays.asList(gson.fromJson(result, LiveScore[].class));

                                for (final LiveScore model : summaryList) {
                                    if (lib.getData("fix_spec_mid").equals(model.getMid())) {
                                        details_view1.setTextSize(23);
                                        if (MDetect.INSTANCE.isUnicode()) {
                                            details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                    model.getHg() + " - " + model.getAg() :
                                                    lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));

                                            switch (model.getStatus()) {
                                                case "LIVE":
                                                case "ET":
                                                    details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                            model.getHg() + " - " + model.getAg() :
                                                            lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));
                                                    details_view2.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                            model.getMin() + "\'" :
                                                            lib.changeMyanmarNumber((model.getMin() + "\'")));
                                                    break;
                                                case "FT":
                                                    details_view1.setText(getString(R.string.status_ft));
                                                    break;
                                                case "HT":
                                                    details_view2.setText(getString(R.string.status_ht));
                                                    break;
                                            }
                                        } else {
                                            details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                    model.getHg() + " - " + model.getAg() :
                                                    lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));

                                            switch (model.getStatus()) {
                                                case "LIVE":
                                                case "ET":
                                                    details_view1.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                            model.getHg() + " - " + model.getAg() :
                                                            lib.changeMyanmarNumber((model.getHg() + " - " + model.getAg())));
                                                    details_view2.setText(Lib.getLanguage(MatchDetailsActivity.this).equals("en") ?
                                                            model.getMin() + "\'" :
                                                            lib.changeMyanmarNumber((model.getMin() + "\'")));
                                                    break;
                                                case "FT":
                                                    details_view1.setText(Rabbit.uni2zg(getString(R.string.status_ft)));
                                                    break;
                                                case "HT":
                                                    details_view2.setText(Rabbit.uni2zg(getString(R.string.status_ht)));
                                                    break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.execute("https://api.scores.example/v1.0/live?token=YOUR_API_TOKEN&isCrypt=false");
                }
            }, 0, 2000);

        } else {
            // Without a connection no new timer is scheduled on this resume.
            Lib.showNoInternetDialog(this, true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the activity ends polling; onResume builds a fresh timer when the activity
        // returns.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Polling is cancelled as the activity closes by back press, on top of the cancel in
        // onStop.
        if (timer != null) {
            timer.cancel();
        }
    }

    @SuppressLint("NewApi")
    private void setDetailsData() {

        // A missing or non-numeric stored id makes parseInt throw, and the catch shows the tnp
        // drawable instead. thumbnail(0.5f) first shows the image at half size while the full one
        // loads.
        try {
            Glide.with(this).
                    load(Lib.getTeamFlag(Integer.parseInt(lib.getData("fix_spec_home_id"))))
                    .apply(options)
                    .thumbnail(0.5f)
                    .into(details_home_img);
        } catch (Exception e) {
            details_home_img.setImageResource(R.drawable.tnp);
        }

        try {
            Glide.with(this).
                    load(Lib.getTeamFlag(Integer.parseInt(lib.getData("fix_spec_away_id"))))
                    .apply(options)
                    .thumbnail(0.5f)
                    .into(details_away_img);
        } catch (Exception e) {
            details_away_img.setImageResource(R.drawable.tnp);
        }

        details_home_name.setText(lib.getData("fix_spec_home_name"));
        details_away_name.setText(lib.getData("fix_spec_away_name"));
        // details_view1 takes the value stored under "fix_spec_view2" and details_view2 the one
        // under "fix_spec_view1"; a later matching fetch may overwrite either.
        details_view1.setText(lib.getData("fix_spec_view2"));
        details_view2.setText(lib.getData("fix_spec_view1"));
        if (MDetect.INSTANCE.isUnicode()) {
            getSupportActionBar().setTitle(lib.getData("fix_spec_header"));
        } else {
            getSupportActionBar().setTitle(Rabbit.uni2zg(lib.getData("fix_spec_header")));
        }

        // The starting size is 23 when the stored language preference is "en" and 20 otherwise; a
        // matching fetch later sets 23 in every case.
        details_view1.setTextSize(lib.getData(getString(R.string.pref_key_languages)).equals("en") ? 23 : 20);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow closes the activity, and the item is still passed on to the base class.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Any language other than "en" falls back to "my".
     */
    private void setLanguage() {
        if (Lib.getLanguage(this).equals("en")) {
            setLanguage("en");
        } else {
            setLanguage("my");
        }
    }

    @SuppressLint("NewApi")
    private void setUpTabAndViewPager() {

        /*add fragments*/
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        // Added in the same order as pageTitles (facts, lineup, head-to-head, stats), so each
        // tab's title and page line up.
        fragmentList.add(FactsFragment.newInstance());
        fragmentList.add(LineUpFragment.newInstance());
        fragmentList.add(H2HFragment.newInstance());
        fragmentList.add(StatsFragment.newInstance());

        ViewPagerAdapter adapter = new ViewPagerAdapter(MatchDetailsActivity.this, getSupportFragmentManager(), fragmentList, pageTitles);

        /*add to view pager*/
        details_view_pager.setAdapter(adapter);
        // A limit of 5 is more than the four pages, so every page is kept once it has been created
        // instead of being torn down while swiping.
        details_view_pager.setOffscreenPageLimit(5);
        details_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(details_tab_layout));


        /*add to tab layout*/
        details_tab_layout.setupWithViewPager(details_view_pager);
        // Opens on the facts page.
        details_tab_layout.getTabAt(0).select();

    }

}
