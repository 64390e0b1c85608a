/*
 * Lists the fixtures for one chosen day, each paired with its score where one exists, in a
 * pull-to-refresh list under an ad banner. onCreate reads the chosen day and a theme flag from Lib
 * storage, styles the toolbar and frame, then starts loading if the device is online. Loading is
 * two chained background requests: the first fetches encrypted fixture data keyed by DATE_RANGE,
 * which is decrypted and kept while the second fetches plain score JSON for the same range. Only
 * once both have returned is a new adapter built, so every load or refresh replaces the whole
 * list.
 */
package jack.fowa.com.foewa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import jack.fowa.com.foewa.Adapters.FixtureRecyclerAdapter;
import jack.fowa.com.foewa.Model.FixtureHeader;
import jack.fowa.com.foewa.Model.Score;
import jack.fowa.com.foewa.Utils.BackJSONJobHttp;
import jack.fowa.com.foewa.Utils.CryptLib;
import jack.fowa.com.foewa.Utils.Lib;

import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class FixtureSpecDateActivity extends LocalizationActivity implements SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView recyclerView;

    private RelativeLayout fix_spec_frame;

    /**
     * Shared storage helper created in onCreate; initListData reads DATE_RANGE from it, so it must
     * exist before any load starts.
     */
    @SuppressLint("UseSparseArrays")
    private Lib lib;

    private SwipeRefreshLayout mainSwipeRefreshLayout;
    private RelativeLayout no_data_msg;

    @SuppressLint({"NewApi", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Initialised ahead of everything else so that MDetect's isUnicode is ready when the
        // toolbar title is built.
        MDetect.INSTANCE.init(this);
        super.onCreate(savedInstanceState);
        if (Lib.getLanguage(this).equals("en")){
            setLanguage("en");
        } else {
            setLanguage("my");
        }

        Lib.hideWindowTitle(this);

        lib = new Lib(this);

        setContentView(R.layout.activity_fixture_spec_date);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        fix_spec_frame = findViewById(R.id.fix_spec_frame);

        Toolbar toolbar = findViewById(R.id.fix_spec_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date picked_date = null;
        try {
            // DATE_FILTER is expected as dd-MM-yyyy; a value that does not parse is only logged
            // and leaves the default title.
            picked_date = formatter.parse(lib.getData("DATE_FILTER"));
            // getDate takes seconds as a string, hence the division: a parse giving 1700000000000
            // ms passes "1700000000". On devices MDetect reports as not rendering Unicode, the
            // text is converted with Rabbit.uni2zg.
            getSupportActionBar().setTitle(MDetect.INSTANCE.isUnicode() ? lib.getDate(
                    String.valueOf(picked_date.getTime() / 1000), "MMMM d, yyyy")
                    : Rabbit.uni2zg(lib.getDate(String.valueOf(picked_date.getTime()/ 1000), "MMMM d, yyyy")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (lib.getData("fw_theme").equals("DARK")) {
            setTheme(R.style.DayTheme);
            toolbar.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimary2)));
            fix_spec_frame.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
        } else {
            setTheme(R.style.NightTheme);
            toolbar.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
            fix_spec_frame.setBackgroundColor(Color.parseColor(getString(R.color.childGreyWhite)));
        }

        no_data_msg = findViewById(R.id.fix_spec_no_data_msg);

        mainSwipeRefreshLayout = findViewById(R.id.fixture_spec_swipe);
        recyclerView = findViewById(R.id.fixture_spec_recycler_view);

        mainSwipeRefreshLayout.setOnRefreshListener(this);

        // With no connection the list is never loaded here; a later swipe refresh is the only way
        // to retry from this screen.
        if (Lib.isConnected(this)) {
            initListData();
        } else {
            Lib.showNoInternetDialog(this, true);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The language is applied again on every resume so that a choice saved elsewhere while
        // this screen was in the background takes effect.
        if (Lib.getLanguage(this).equals("en")){
            setLanguage("en");
        } else {
            setLanguage("my");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returning true for every item marks all menu events as consumed, not only the up arrow.
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private void initListData() {
        if (Lib.isConnected(this)) {
            // The spinner is started before the task runs so it shows immediately, and
            // onPreExecute sets it again while hiding the old list and the empty message.
            mainSwipeRefreshLayout.setRefreshing(true);
            new BackJSONJobHttp() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    mainSwipeRefreshLayout.setRefreshing(true);
                    recyclerView.setVisibility(View.GONE);
                    no_data_msg.setVisibility(View.GONE);
                    mainSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                @SuppressLint("StaticFieldLeak")
                @Override
                protected void onPostExecute(String json) {
                    super.onPostExecute(json);
                    // A null body or one starting with "<" (markup rather than ciphertext) counts
                    // as no data, and neither decryption nor the score request is attempted.
                    if (json == null || json.startsWith("<")) {
                        no_data_msg.setVisibility(View.VISIBLE);
                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                    } else {
                        try {
                            final CryptLib _crypt = new CryptLib();
                            // The fixture payload is decrypted with DECRYPT_KEY using a random-IV
                            // cipher format; the result is held as final so the inner score
                            // callback can parse it later.
                            final String fixtureJson = _crypt.decryptCipherTextWithRandomIV(json, BuildConfig.DECRYPT_KEY);
                            new BackJSONJobHttp() {
                                @Override
                                protected void onPostExecute(String scores_json) {
                                    super.onPostExecute(scores_json);
                                    try{
                                        Gson gson = new Gson();

                                        HashMap<String, Score> scoreMap = new HashMap<>();
                                        // Score parsing has its own catch so that missing or
                                        // malformed scores leave an empty map and the fixtures
                                        // still appear, just without results.
                                        try {
                                            List<Score> scores = Arrays.asList(gson.fromJson(scores_json, Score[].class));
                                            // Scores are keyed by the string form of their mid;
                                            // with duplicate mids the later entry in the array
                                            // wins.
                                            for(Score score: scores) scoreMap.put(String.valueOf(score.getMid()), score);
                                        } catch (Exception se){se.printStackTrace();}

                                        // Unlike scores, a fixture parse failure falls to the
                                        // outer catch, hiding the list and showing the no-data
                                        // message.
                                        List<FixtureHeader> fixtureHeaders = Arrays.asList(gson.fromJson(fixtureJson, FixtureHeader[].class));
                                        FixtureRecyclerAdapter adapter = new FixtureRecyclerAdapter(FixtureSpecDateActivity.this,
                                                fixtureHeaders, scoreMap);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // The spinner is stopped only on success; the failure
                                        // paths hide the whole swipe layout instead.
                                        mainSwipeRefreshLayout.setRefreshing(false);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(FixtureSpecDateActivity.this));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        no_data_msg.setVisibility(View.VISIBLE);
                                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                                    }
                                }
                            }.execute(BuildConfig.BASE_URL + "score?token=" + BuildConfig.API_KEY+ "&isCrypt=false" + "&date=" + lib.getData("DATE_RANGE"));

                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            no_data_msg.setVisibility(View.VISIBLE);
                            mainSwipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }.execute(BuildConfig.HASH_URL + "fixture/" + lib.getData("DATE_RANGE"));
        } else {
            // Reached when the connection drops between onCreate and a refresh; the spinner is
            // cleared so it does not keep spinning.
            lib.showNoInternetDialog(this);
            mainSwipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reruns the full two-request load, so the list shows only what the latest
        // responses contained.
        initListData();
    }
}
