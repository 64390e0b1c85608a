/*
 * Shows a pull-to-refresh list of fixtures and scores for the date two days before the current
 * day. onCreateView builds the views, applies the stored theme and pauses image loading while the
 * list settles. Every later step uses the view fields it assigns, so loads must come after it. The
 * first load runs from setUserVisibleHint at most once, and later loads come from onRefresh. Both
 * go through initListData, which chains two background jobs: first an encrypted fixture list, then
 * the scores for the same date. Only after both arrive does it build a FixtureRecyclerAdapter and
 * show the list.
 */
package jack.fowa.com.foewa.Fragments.Main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import jack.fowa.com.foewa.Adapters.FixtureRecyclerAdapter;
import jack.fowa.com.foewa.BuildConfig;
import jack.fowa.com.foewa.Model.FixtureHeader;
import jack.fowa.com.foewa.Model.Score;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Utils.BackJSONJobHttp;
import jack.fowa.com.foewa.Utils.CryptLib;
import jack.fowa.com.foewa.Utils.Lib;

import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.NoSuchPaddingException;

public class LeftFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "LeftFragment";

    private RecyclerView recyclerView;
    private RelativeLayout no_data_msg;
    private SwipeRefreshLayout mainSwipeRefreshLayout;
    private RelativeLayout fixture_layout;

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Score> scoreList = new HashMap<>();
    private Lib lib;
    /**
     * Set after the first visibility-triggered load attempt, whether or not a connection existed.
     * After that, visibility changes never reload; only a swipe refresh does.
     */
    private boolean _hasLoadedOnce = false;

    /**
     * The argument bundle is empty; no values are passed in.
     */
    public static LeftFragment newInstance() {
        Bundle args = new Bundle();
        LeftFragment fragment = new LeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"ObsoleteSdkInt", "NewApi", "ResourceType"})
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fixture_recycler_fragment, container, false);
        mainSwipeRefreshLayout = view.findViewById(R.id.main_swipe);
        fixture_layout = view.findViewById(R.id.fixture_layout);
        lib = new Lib(getActivity());
        // A stored theme value of DARK selects the colorPrimaryDark2 resource, which is read as
        // its string form and parsed. Any other value gives a fixed light background.
        if (lib.getData("fw_theme").equals("DARK")){
            fixture_layout.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
        } else {
            fixture_layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        mainSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.main_recycler_view);
        no_data_msg = view.findViewById(R.id.no_data_msg);

        recyclerView.setNestedScrollingEnabled(false);
        //vertical only list
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        // Declares that adapter changes never resize the RecyclerView itself, so it can skip
        // laying out its own bounds on updates.
        recyclerView.setHasFixedSize(true);
        //Optimize the cache drawing and improve rolling performance
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //Pause image loading while the list settles after a fling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RecyclerView has three scroll states, so default catches only settling. Requests
                // resume as soon as the user drags again or scrolling stops.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //SCROLL_STATE_IDLE
                        Glide.with(getContext()).resumeRequestsRecursive();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //SCROLL_STATE_DRAGGING
                        Glide.with(getContext()).resumeRequestsRecursive();
                        break;
                    default:
                        //SCROLL_STATE_SETTLING FLING

                        Glide.with(getContext()).pauseRequestsRecursive();


                }
            }
        });

        //Disable view recycling for view type 0
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        return view;
    }
    @SuppressWarnings("deprecation")
    @SuppressLint("StaticFieldLeak")
    private void initListData() {
        // With no connection, this shows the no-internet dialog and stops the spinner without
        // changing the current list or visibility.
        if (Lib.isConnected(getContext())) {
            // The fixture job runs first, and the scores job is started only from its
            // onPostExecute. Within one load, the two requests therefore never overlap, and the
            // scores always pair with the fixture text decrypted here. Both requests carry the
            // date from getDateString().
            new BackJSONJobHttp() {
                @Override
                protected void onPreExecute() {
                    // Before the fixture request, hides the list and the no-data message and shows
                    // the swipe layout with its spinner. This undoes an earlier failure that hid
                    // the swipe layout.
                    super.onPreExecute();
                    mainSwipeRefreshLayout.setRefreshing(true);
                    recyclerView.setVisibility(View.GONE);
                    no_data_msg.setVisibility(View.GONE);
                    mainSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    // A null result, or one starting with '<' such as an HTML page, counts as no
                    // data and is never decrypted.
                    if (result != null && !result.startsWith("<")){
                        try {
                            // The body is ciphertext, and decrypting it yields the fixture JSON.
                            // The result is kept final so the nested scores job can parse it
                            // later. Any decryption failure other than the two algorithm
                            // exceptions reaches the last catch, which shows the no-data message.
                            final String fixtureJson = new CryptLib().decryptCipherTextWithRandomIV(result, BuildConfig.DECRYPT_KEY);
                            new BackJSONJobHttp() {
                                @Override
                                protected void onPostExecute(String result) {
                                    super.onPostExecute(result);
                                    try {
                                        Gson gson = new Gson();
                                        // Scores are keyed by the string form of their match id. A
                                        // later score with the same id replaces the earlier one.
                                        // An empty map is still passed to the adapter.
                                        HashMap<String,Score> scoreMap= new HashMap<>();
                                        // Score parsing failures are caught here, so the fixtures
                                        // still render with whatever scores were mapped before the
                                        // failure.
                                        try {
                                            List<Score> scores = Arrays.asList(gson.fromJson(result,Score[].class));
                                            for (Score score : scores){
                                                scoreMap.put(String.valueOf(score.getMid()),score);
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        // The fixture JSON is parsed only now, after the scores
                                        // arrive. A parse failure reaches the outer catch, which
                                        // shows the no-data message and hides the swipe layout.
                                        final FixtureRecyclerAdapter adapter = new FixtureRecyclerAdapter(
                                                getActivity(),
                                               Arrays.asList(gson.fromJson(fixtureJson, FixtureHeader[].class)), scoreMap
                                        );
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        mainSwipeRefreshLayout.setRefreshing(false);
                                        // Replaces the vertical-only manager set in onCreateView
                                        // with a default vertical LinearLayoutManager, after the
                                        // adapter is attached.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    } catch (Exception e){
                                        e.printStackTrace();
                                        no_data_msg.setVisibility(View.VISIBLE);
                                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                                    }
                                }
                            }.execute("https://api.fixtures.example/v1.0/score?token=TOKEN_PLACEHOLDER&isCrypt=false&date=" + getDateString());
                        }catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            no_data_msg.setVisibility(View.VISIBLE);
                            mainSwipeRefreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        no_data_msg.setVisibility(View.VISIBLE);
                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                    }

                }
            }.execute("https://api7.fixtures.example/hash/fixture/" + getDateString());

        }else {
            Lib.showNoInternetDialog(getActivity(), true);
            mainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    @SuppressLint("StaticFieldLeak")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached and shown. A hint delivered earlier is
        // ignored and does not set _hasLoadedOnce, so a later true hint can still load.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !_hasLoadedOnce) {
                // _hasLoadedOnce is set on both branches, so a first showing while offline is
                // retried only by swipe refresh.
                if (Lib.isConnected(getContext())) {
                    initListData();
                }else {
                    lib.showNoInternetDialog(getActivity());
                    mainSwipeRefreshLayout.setRefreshing(false);
                }
                _hasLoadedOnce = true;
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onRefresh() {
        // Called by the swipe layout on each pull. Unlike the visibility path, it ignores
        // _hasLoadedOnce and reloads every time a connection exists.
        if (Lib.isConnected(getContext())) {
            initListData();
        }else {
            lib.showNoInternetDialog(getActivity());
            mainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private String getDateString(){
        // Calendar.getInstance() uses the device's current time zone. Subtracting two days rolls
        // across month and year boundaries, so day 1 of a month gives the second-to-last day of
        // the previous month. Locale.ENGLISH makes the formatting independent of the device
        // language.
        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.DAY_OF_MONTH, -2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sdf.format(previous.getTime());
    }

}
