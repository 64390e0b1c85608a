/*
 * Shows a league table for the league and season ids stored under LEAGUE_ID and SEASON_ID.
 * onCreate picks the day or night theme from fw_theme, loads a banner ad and labels the header
 * columns. It then sets the toolbar title from LEAGUE_HEADER and, when online, starts the first
 * fetch. onRefresh repeats that fetch on pull-to-refresh. Each fetch hides the list and shows the
 * refresh spinner until the asynchronous Retrofit callback either installs a new
 * StandingListAdapter or leaves the list hidden.
 */
package jack.fowa.com.foewa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jack.fowa.com.foewa.Adapters.StandingListAdapter;
import jack.fowa.com.foewa.Model.Standing;
import jack.fowa.com.foewa.Request.RequestService;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("Registered")
public class StandingActivity extends LocalizationActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RelativeLayout  main_group;
    private Toolbar toolbar;
    private ListView listView;
    private SwipeRefreshLayout swipe;
    private Lib lib;

    private TextView team,play,win,draw,lost,gf,ga,gd,mark;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Lib.hideWindowTitle(this);
        // MDetect is initialised before isUnicode is read for the column labels.
        MDetect.INSTANCE.init(this);
        super.onCreate(savedInstanceState);
        lib = new Lib(this);
        // setTheme runs before setContentView so the inflated views take the chosen theme's
        // attributes.
        if (lib.getData("fw_theme").equals("DARK")) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.DayTheme);
        }
        setContentView(R.layout.activity_standings);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        team = findViewById(R.id.std_team_cell_name);
        play = findViewById(R.id.std_team_cell_play);
        win = findViewById(R.id.std_team_cell_win);
        draw = findViewById(R.id.std_team_cell_draw);
        lost = findViewById(R.id.std_team_cell_loss);
        gf = findViewById(R.id.std_team_cell_gf);
        ga = findViewById(R.id.std_team_cell_ga);
        gd = findViewById(R.id.std_team_cell_gd);
        mark = findViewById(R.id.std_team_cell_pts);

        // Column labels come from string resources. On devices that MDetect reports as not
        // rendering Unicode, each label is converted to Zawgyi first.
        if(MDetect.INSTANCE.isUnicode()){
            team.setText(R.string.std_team);
            play.setText(R.string.std_play);
            win.setText(R.string.std_win);
            draw.setText(R.string.std_draw);
            lost.setText(R.string.std_loss);
            gf.setText(R.string.std_goal_for);
            ga.setText(R.string.std_goal_allow);
            gd.setText(R.string.std_goal_diff);
            mark.setText(R.string.std_mark);
        } else {
            team.setText( Rabbit.uni2zg(getString(R.string.std_team)));
            play.setText( Rabbit.uni2zg(getString(R.string.std_play)));
            win.setText( Rabbit.uni2zg(getString(R.string.std_win)));
            draw.setText( Rabbit.uni2zg(getString(R.string.std_draw)));
            lost.setText( Rabbit.uni2zg(getString(R.string.std_loss)));
            gf.setText( Rabbit.uni2zg(getString(R.string.std_goal_for)));
            ga.setText( Rabbit.uni2zg(getString(R.string.std_goal_allow)));
            gd.setText( Rabbit.uni2zg(getString(R.string.std_goal_diff)));
            mark.setText( Rabbit.uni2zg(getString(R.string.std_mark)));
        }


        swipe = findViewById(R.id.main_standing_swipe);
        swipe.setOnRefreshListener(this);
        main_group = findViewById(R.id.main_standing_group);

        toolbar = findViewById(R.id.main_standing_toolbar);
        listView = findViewById(R.id.main_standing_list);
        setSupportActionBar(toolbar);
        // The title is the stored league header. getSupportActionBar returns the toolbar installed
        // on the line above.
        getSupportActionBar().setTitle(lib.getData("LEAGUE_HEADER"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       // Without a connection no request is made and the dialog is shown instead.
       if (Lib.isConnected(this)) {
           initListData();
        } else {
            Lib.showNoInternetDialog(this, true);
        }
        // These colours are set after the layout is built, so they override whatever the layout
        // set. The dark branch uses one colour for both toolbar and content; the light branch uses
        // separate ones.
        if (lib.getData("fw_theme").equals("DARK")) {
            toolbar.setBackgroundColor(Color.parseColor("#222528"));
            main_group.setBackgroundColor(Color.parseColor("#222528"));
        } else {
            toolbar.setBackgroundColor(Color.parseColor("#2d9964"));
            main_group.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    private void initListData() {
        String season_id = lib.getData("SEASON_ID");
        String league_id = lib.getData("LEAGUE_ID");
        // The service is rebuilt on every call, and the ids are read at call time, so a refresh
        // picks up changed stored ids.
        Call<List<Standing>> call = Lib.getRetroFit("https://api.sportsfeed.example/v1.0/").create(RequestService.class).getAllStandings("YOUR_ACCESS_TOKEN", league_id,season_id);
        // The spinner is turned on and the list hidden before enqueue. Every callback path turns
        // the spinner off again.
        swipe.setRefreshing(true);
        listView.setVisibility(View.GONE);
        // enqueue runs the request off the main thread. Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<List<Standing>>() {
            @Override
            public void onResponse(@NonNull Call<List<Standing>> call, @NonNull Response<List<Standing>> response) {
                // Only the first element of the response body is used. Its standing list fills the
                // table. An error answer or an empty list ends as a failure does.
                if (response.body() == null || response.body().isEmpty()) {
                    swipe.setRefreshing(false);
                    listView.setVisibility(View.GONE);
                    return;
                }
                // Each successful response builds a fresh adapter, which replaces the previous one
                // rather than updating it.
                StandingListAdapter adapter = new StandingListAdapter(response.body().get(0).getStandingList(),StandingActivity.this);
                listView.setAdapter(adapter);
                swipe.setRefreshing(false);
                listView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<List<Standing>> call, @NonNull Throwable t) {
                // After a network or parsing failure, the list stays hidden until a later refresh
                // succeeds.
                swipe.setRefreshing(false);
                listView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same connectivity check and fetch as onCreate.
        if (Lib.isConnected(this)) {
            initListData();
        } else {
            Lib.showNoInternetDialog(this, true);
        }
    }
}
