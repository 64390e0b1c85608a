/*
 * Shows the next day's fixtures as a pull-to-refresh list. Unlike a fragment that loads in
 * onCreateView, this one waits until it is shown: setUserVisibleHint starts the first load once,
 * guarded by _hasLoadedOnce, and onRefresh reloads on a swipe. initListData sends two chained
 * BackJSONJobHttp requests. The fixture reply is decrypted first, and its callback fetches the
 * scores and builds a FixtureRecyclerAdapter from both. getDateString adds one day, and both
 * requests use it, so fixtures and scores cover the same date.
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

public class TomorrowFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "YesterdayFragment";
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Score> scoreList = new HashMap<Integer, Score>();
    private SwipeRefreshLayout mainSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout no_data_msg, fixture_layout;
    /**
     * Set after the first visible load attempt, even one made offline, so showing the tab again
     * does not reload; later loads come only from a swipe.
     */
    private boolean _hasLoadedOnce = false;
    private Lib lib;

    /**
     * The arguments Bundle stays empty; no argument is read in this class.
     */
    public static TomorrowFragment newInstance() {
        Bundle args = new Bundle();
        TomorrowFragment fragment = new TomorrowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"ObsoleteSdkInt", "NewApi", "ResourceType"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fixture_recycler_fragment, container, false);

        mainSwipeRefreshLayout = v.findViewById(R.id.main_swipe);
        // The listener is set before the views are configured, so a swipe can call onRefresh once
        // this view is on screen.
        mainSwipeRefreshLayout.setOnRefreshListener(this);

        fixture_layout = v.findViewById(R.id.fixture_layout);

        recyclerView = v.findViewById(R.id.main_recycler_view);
        no_data_msg = v.findViewById(R.id.no_data_msg);
        recyclerView.setNestedScrollingEnabled(false);

        lib = new Lib(getActivity());
        // Only the stored value "DARK" picks the dark colour resource; every other value gives
        // light grey.
        if (lib.getData("fw_theme").equals("DARK")) {
            fixture_layout.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
        } else {
            fixture_layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }


        // This manager refuses horizontal scrolling and always allows vertical scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });


        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        /**
         * Pause image loading while the list is flinging
         *
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Settling, the fling after release, is the only state left by this test. Images
                // pause then and resume on idle or dragging.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(getContext()).pauseRequestsRecursive();
                } else {
                    Glide.with(getContext()).resumeRequestsRecursive();
                }
            }
        });


        // A pool limit of zero for view type 0 means holders of that type are never kept for
        // reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);




        // No data is requested here; the first load waits for setUserVisibleHint.
        return v;
    }

    @SuppressLint("StaticFieldLeak")
    private void initListData() {

        if (Lib.isConnected(getContext())) {
            mainSwipeRefreshLayout.setRefreshing(true);

            // Loads the encrypted fixture list, then the scores for the same date
            new BackJSONJobHttp() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Hides the list and the no-data message while the fixture request is in
                    // flight, with the spinner showing.
                    mainSwipeRefreshLayout.setRefreshing(true);
                    recyclerView.setVisibility(View.GONE);
                    no_data_msg.setVisibility(View.GONE);
                    mainSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);

                    // Only a reply that came and does not start with '<' is treated as ciphertext.
                    // No reply, or one starting with '<', shows the no-data message and hides the
                    // swipe layout instead.
                    if (s != null && !s.startsWith("<")) {

                        try {
                            CryptLib _crypt = new CryptLib();

                            // Decrypts with the key from BuildConfig. The result is final so the
                            // later score callback can still read it.
                            final String fixtureJson = _crypt.decryptCipherTextWithRandomIV(s, BuildConfig.DECRYPT_KEY);

                            new BackJSONJobHttp() {
                                @Override
                                protected void onPostExecute(String s2) {
                                    super.onPostExecute(s2);

                                    try {
                                        Gson gson = new Gson();
                                        // Keyed by the score's mid turned into a string; if two
                                        // scores share a mid, the later one wins.
                                        HashMap<String, Score> scoreList = new HashMap<>();

                                        // A null or malformed score reply throws here and only
                                        // leaves the map empty; the fixtures are still shown.
                                        try {
                                            List<Score> scoreFixtures = Arrays.asList(gson.fromJson(s2, Score[].class));
                                            for (Score score : scoreFixtures) {
                                                scoreList.put(String.valueOf(score.getMid()), score);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // A failure parsing the fixtures goes to the outer catch
                                        // and shows the no-data message.
                                        List<FixtureHeader> fixtures = Arrays.asList(gson.fromJson(fixtureJson, FixtureHeader[].class));
                                        FixtureRecyclerAdapter adapter = new FixtureRecyclerAdapter(getActivity(), fixtures, scoreList);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // The spinner is turned off only when the list is built;
                                        // failures hide the swipe layout instead.
                                        mainSwipeRefreshLayout.setRefreshing(false);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        no_data_msg.setVisibility(View.VISIBLE);
                                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                                    }
                                }
                            }.execute("https://api.scores.example/v1.0/score?token=YOUR_API_TOKEN&isCrypt=false&date=" + getDateString());
                        } catch (NoSuchAlgorithmException e) {
                            // No score request is made. A cipher that can't be made is only printed;
                            // a failed decryption (below) shows the no-data message.
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            // Covers other decryption failures; the score request is never sent on
                            // this path.
                            e.printStackTrace();
                            no_data_msg.setVisibility(View.VISIBLE);
                            mainSwipeRefreshLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // A null reply or one starting with '<' leads here.
                        no_data_msg.setVisibility(View.VISIBLE);
                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                    }

                }
            }.execute("https://api7.scores.example/hash/fixture/" + getDateString());
        } else {
            lib.showNoInternetDialog(getActivity());
            mainSwipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser && !_hasLoadedOnce) {
            if (Lib.isConnected(getContext())) {
                initListData();
            } else {
                lib.showNoInternetDialog(getActivity());
                mainSwipeRefreshLayout.setRefreshing(false);
            }
            // Set even when offline, so the dialog is shown at most once from here.
            _hasLoadedOnce = true;
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onRefresh() {
        if (Lib.isConnected(getContext())) {
            initListData();
        } else {
            lib.showNoInternetDialog(getActivity());
            mainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Adds one day to the current date; Calendar rolls over month and year ends, so the last day
     * of a month gives the first of the next. The pattern and Locale.ENGLISH give zero-padded
     * ASCII digits for the request URLs.
     */
    private String getDateString() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return df.format(c.getTime());
    }
}
