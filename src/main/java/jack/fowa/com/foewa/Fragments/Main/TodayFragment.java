/*
 * Shows the current day's fixtures as a pull-to-refresh list. onCreateView builds and themes the
 * views, then starts a load if the device is online; a swipe calls onRefresh, which loads again.
 * initListData chains two BackJSONJobHttp requests. The first reply is decrypted into fixture
 * JSON, and its success callback starts the score request, whose callback parses both replies and
 * builds a FixtureRecyclerAdapter. Both requests use the date from getDateString, so fixtures and
 * scores cover the same day.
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
import android.util.Log;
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
import java.util.Timer;

import javax.crypto.NoSuchPaddingException;

public class TodayFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "TodayFragment";
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Score> scoreList = new HashMap<Integer, Score>();
    private SwipeRefreshLayout mainSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout no_data_msg, fixture_layout;
    private Timer timer;
    private Lib lib;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads any argument.
     */
    public static TodayFragment newInstance() {
        Bundle args = new Bundle();
        TodayFragment fragment = new TodayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"SetTextI18n", "StaticFieldLeak", "ResourceAsColor", "NewApi", "ResourceType"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.fixture_recycler_fragment, container, false);

        mainSwipeRefreshLayout = v.findViewById(R.id.main_swipe);
        recyclerView = v.findViewById(R.id.main_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        fixture_layout = v.findViewById(R.id.fixture_layout);

        lib = new Lib(getActivity());

        // Only the exact stored value "DARK" selects the dark colour resource; any other value
        // gives the light grey background.
        if (lib.getData("fw_theme").equals("DARK")) {
            fixture_layout.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
        } else {
            fixture_layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }


        // Overrides the scroll checks so this manager never scrolls sideways and always allows
        // vertical scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });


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
                // The only scroll state besides idle and dragging is settling, the fling after the
                // finger lifts. Glide requests pause just then and resume once the list is idle or
                // touched again.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(getContext()).pauseRequestsRecursive();
                } else {
                    Glide.with(getContext()).resumeRequestsRecursive();
                }
            }
        });


        // A maximum of zero for view type 0 keeps no spare holders of that type in the pool, so
        // such rows are not reused from it.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        no_data_msg = v.findViewById(R.id.no_data_msg);
        mainSwipeRefreshLayout.setOnRefreshListener(this);

        // The first load runs only when online; offline, the view is returned empty apart from the
        // dialog.
        if (Lib.isConnected(getActivity())) {
            initListData();
        } else {
            Lib.showNoInternetDialog(getActivity(), true);
        }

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
                    // Hides the list and the no-data message and keeps the swipe layout visible
                    // with its spinner while the fixture request runs.
                    super.onPreExecute();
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

                            // The decrypted text is final so the nested score callback can read it
                            // after the second request finishes.
                            final String fixtureJson = _crypt.decryptCipherTextWithRandomIV(s, BuildConfig.DECRYPT_KEY);

                            new BackJSONJobHttp() {
                                @Override
                                protected void onPostExecute(String s2) {
                                    super.onPostExecute(s2);

                                    try {
                                        Gson gson = new Gson();
                                        // This local map is the one passed to the adapter. Keys
                                        // are the score's mid as a string; a repeated mid keeps
                                        // the last score parsed.
                                        HashMap<String, Score> scoreList = new HashMap<>();
                                        // A null or unparseable score reply makes Gson or
                                        // Arrays.asList throw here. That only leaves the map
                                        // empty, so fixtures still show without scores.
                                        try {
                                            List<Score> scoreFixtures = Arrays.asList(gson.fromJson(s2, Score[].class));
                                            for (Score score : scoreFixtures) {
                                                scoreList.put(String.valueOf(score.getMid()), score);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // A null or malformed fixture JSON throws here and goes to
                                        // the outer catch, which shows the no-data message.
                                        List<FixtureHeader> fixtures = Arrays.asList(gson.fromJson(fixtureJson, FixtureHeader[].class));
                                        FixtureRecyclerAdapter adapter = new FixtureRecyclerAdapter(getActivity(), fixtures, scoreList);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // The spinner stops only on this success path; the failure
                                        // paths hide the whole swipe layout instead.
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
                            // Only the generic catch below shows the no-data message; these two
                            // cipher-setup exceptions are printed and nothing else changes.
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            // Any other failure from CryptLib, such as a reply that won't decrypt,
                            // ends here; no score request is sent.
                            e.printStackTrace();
                            no_data_msg.setVisibility(View.VISIBLE);
                            mainSwipeRefreshLayout.setVisibility(View.GONE);
                        }

                    } else {
                        no_data_msg.setVisibility(View.VISIBLE);
                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                    }

                    Log.d(TAG, "onPostExecute: " + s);
                }
            }.execute("https://api7.scores.example/hash/fixture/" + getDateString());

            Log.d(TAG, "initListData: http://api.scores.example/v1.0/android/fixture/?isCrypt=false&date=" + getDateString());
        } else {
            // Offline at load time: the spinner set a few lines up is stopped and the list hidden.
            lib.showNoInternetDialog(getActivity());
            mainSwipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @SuppressLint("StaticFieldLeak")
    @Override
    public void onRefresh() {
        if (Lib.isConnected(getContext())) {
            initListData();
        } else {
            Lib.showNoInternetDialog(getActivity(), true);
            mainSwipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Adding zero days keeps the current day. The "yyyy-MM-dd" pattern gives a four-digit year and
     * zero-padded two-digit month and day. Locale.ENGLISH keeps the digits ASCII on every device
     * locale, since the result goes into request URLs.
     */
    private String getDateString() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return df.format(c.getTime());
    }
}
