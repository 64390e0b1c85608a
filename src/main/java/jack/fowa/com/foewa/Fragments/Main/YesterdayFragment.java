/*
 * Shows the fixtures of the day before today together with their scores, refreshable by a pull.
 * onCreateView themes the background, sets up the list, and calls initListData if the device is
 * online. initListData chains two background jobs. The first fetches an encrypted fixture payload
 * for yesterday's date and decrypts it on the main thread. Only then does the second job fetch
 * that date's scores, which are matched to the fixtures by match id inside the adapter.
 * Pull-to-refresh and the first visible-to-user hint rerun the same load, and any failure swaps
 * the list for the no-data message.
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
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

public class YesterdayFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG="YesterdayFragment";
    private RecyclerView recyclerView;

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer,Score> scoreList =new HashMap<>();


    /**
     * Set by setUserVisibleHint after its first load attempt, so later visibility changes don't
     * fetch again; onCreateView and onRefresh ignore it.
     */
    private boolean _hasLoadedOnce =false;
    private Lib lib;
    /**
     * no_data_msg replaces the list whenever a load fails; fixture_layout only receives the theme
     * background.
     */
    private RelativeLayout no_data_msg,fixture_layout;


    private SwipeRefreshLayout mainSwipeRefreshLayout;



    /**
     * The arguments bundle is empty; the date is computed at fetch time, not passed in.
     */
    public static YesterdayFragment newInstance() {
        Bundle args = new Bundle();
        YesterdayFragment fragment = new YesterdayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint({"ObsoleteSdkInt", "NewApi", "ResourceType"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fixture_recycler_fragment, container, false);
        //Get controls from the layout
        no_data_msg=view.findViewById(R.id.no_data_msg);
        mainSwipeRefreshLayout =view.findViewById(R.id.main_swipe);
        fixture_layout=view.findViewById(R.id.fixture_layout);
        mainSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.main_recycler_view);
        lib = new Lib(getActivity());
        //Checks theme
        if(lib.getData("fw_theme").equals("DARK")){
            fixture_layout.setBackgroundColor(Color.parseColor(getString(R.color.colorPrimaryDark2)));
        }else{
            fixture_layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        recyclerView.setNestedScrollingEnabled(false);

        // RecyclerView Layout.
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

        // Item changes never resize the RecyclerView itself, so adapter updates skip relaying out
        // the whole view.
        recyclerView.setHasFixedSize(true);

        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Pause image loading while the list is settling, resume otherwise
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only IDLE and DRAGGING resume, so a fling (SETTLING) is the one state that
                    // pauses image requests, including those of child request managers.
                    Glide.with(getContext()).resumeRequestsRecursive();
                } else {
                    Glide.with(getContext()).pauseRequestsRecursive();
                }
            }
        });

        // Keeps no spare views of type 0 in the pool, so rows of that type are inflated fresh
        // instead of being reused.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);

        // requireNonNull throws if the fragment is not attached to an activity.
        if (Lib.isConnected(Objects.requireNonNull(getActivity()))) {
            initListData();
        } else  {
            Lib.showNoInternetDialog(getActivity(),true);

        }

        return view;
    }


    /**
     * Checks connectivity again because onRefresh and setUserVisibleHint also reach this method.
     * The score request is only started from inside the fixture callback, so fixtureJson is
     * decrypted and in scope before scores arrive.
     */
    @SuppressLint("StaticFieldLeak")
    private void initListData() {
        //Initialize Data from JSON and assign to RecyclerView
        //Check if the Internet is available or not
        if (Lib.isConnected(Objects.requireNonNull(getContext()))) {
            //if it is available start fetching data in the background
            mainSwipeRefreshLayout.setRefreshing(true);
            new BackJSONJobHttp() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    mainSwipeRefreshLayout.setRefreshing(true);
                    // The list is hidden during the load, so rows from the previous fetch don't
                    // show beside the spinner.
                    recyclerView.setVisibility(View.GONE);
                    no_data_msg.setVisibility(View.GONE);
                    mainSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                @Override
                protected void onPostExecute(final String data) {
                    super.onPostExecute(data);
                    //do not include it in performInBackground(). It needs to run in the main thread
                    //Check to ensure the data is fetched from the remote host
                    if (data != null && !data.startsWith("<"))
                    {
                        try {
                            CryptLib _crypt = new CryptLib();
                            // Decrypts on the main thread with the key built into BuildConfig; a
                            // failure lands in one of the catch clauses below.
                            final String fixtureJson = _crypt.decryptCipherTextWithRandomIV(data, BuildConfig.DECRYPT_KEY);

                            //get scores
                            new BackJSONJobHttp() {
                                @Override
                                protected void onPostExecute(String s) {
                                    super.onPostExecute(s);
                                    try {
                                        Gson gson =new Gson();
                                        HashMap<String, Score> scoreMap = new HashMap<>();
                                        // The inner try lets fixtures still show without scores if
                                        // the score JSON fails to parse; scoreMap then stays empty
                                        // or holds only the entries added before the failure.
                                        try {
                                            List<Score> scores = Arrays.asList(gson.fromJson(s, Score[].class));

                                            for (Score score : scores) {

                                                // Keys are the string form of the match id, for
                                                // example mid 1234 becomes "1234". A duplicate mid
                                                // overwrites the earlier score.
                                                scoreMap.put(String.valueOf(score.getMid()), score);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        // A parse failure of the fixture JSON falls to the outer
                                        // catch, which shows the no-data message.
                                        final List<FixtureHeader> fixtureHeaders = Arrays.asList(new Gson().fromJson(fixtureJson, FixtureHeader[].class));
                                        FixtureRecyclerAdapter recyclerAdapter = new FixtureRecyclerAdapter(getActivity(),fixtureHeaders,scoreMap);
                                        recyclerView.setAdapter(recyclerAdapter);
                                        recyclerAdapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        mainSwipeRefreshLayout.setRefreshing(false);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                        no_data_msg.setVisibility(View.VISIBLE);
                                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                                    }
                                }
                            }.execute("https://api.fixtures.example/v1.0/score?token=YOUR_API_TOKEN&isCrypt=false&date=" + getDateString());
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                            no_data_msg.setVisibility(View.VISIBLE);
                            mainSwipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                    else {
                        // Hiding the swipe layout also hides its spinner along with the list
                        // inside it.
                        no_data_msg.setVisibility(View.VISIBLE);
                        mainSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }.execute("https://api7.fixtures.example/hash/fixture/" + getDateString());
        } else {
            // Reached only when connectivity was lost between the caller's check and this one.
            lib.showNoInternetDialog(getActivity());
            mainSwipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * isVisible() is false until the view is attached. A hint that arrives earlier does nothing
     * and leaves the flag unset, so a later hint can still load once.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //Check if the UI has been created and make API request if user visible to user only call once
        if (isVisible() && isVisibleToUser && _hasLoadedOnce==false) {
            if (Lib.isConnected(getContext())) {
                initListData();
            } else {
                lib.showNoInternetDialog(getActivity());
                mainSwipeRefreshLayout.setRefreshing(false);
            }
            _hasLoadedOnce =true;
        }
    }

    /**
     * Each pull starts a full two-step load; no earlier request is cancelled.
     */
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
     * Calendar.add rolls across month and year bounds, so the first of a month yields the previous
     * month's last day. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    private String getDateString(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.getTime());
    }


}
