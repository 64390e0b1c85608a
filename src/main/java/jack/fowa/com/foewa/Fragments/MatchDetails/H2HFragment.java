/*
 * Shows the head-to-head record of one match inside the match-details screen. onCreateView reads
 * the stored match id, themes the background and starts initH2H. initH2H sends an asynchronous
 * Retrofit request with the match id and hands the returned list to an expandable-list adapter. A
 * null body or a failed call shows the no-data message but keeps the swipe layout visible, and
 * onRefresh runs initH2H again.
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
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;

import jack.fowa.com.foewa.Adapters.H2HExpandableListViewAdapter;
import jack.fowa.com.foewa.Model.H2H;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Request.RequestService;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class H2HFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{


    private ExpandableListView h2hListView;


    private Lib lib;
    /**
     * Read from stored data in onCreateView, before initH2H needs it.
     */
    private  String mid;
    private RelativeLayout no_data_msg;
    private List<H2H> h2hList;
    private SwipeRefreshLayout swipeRefreshLayout;

    private AdLoader adLoader;

    /**
     * The arguments bundle is empty; the match id comes from stored data.
     */
    public static H2HFragment newInstance() {
        Bundle args = new Bundle();
        H2HFragment fragment = new H2HFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.details_h2h_fragment,container,false);
        h2hListView = view.findViewById(R.id.details_h2h_expandableListView);
        swipeRefreshLayout = view.findViewById(R.id.details_h2h_swipeRefreshLayout);
        no_data_msg = view.findViewById(R.id.no_data_msg);
        lib = new Lib(getActivity());
        mid = lib.getData("fix_spec_mid");
        RelativeLayout details_layout = view.findViewById(R.id.details_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Any stored theme other than DARK gets the white background.
        if (lib.getData("fw_theme").equals("DARK")){
            details_layout.setBackgroundColor(Color.parseColor("#2b3035"));
        }else{
            details_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Loads on every view creation, with no once-only guard.
        initH2H();

        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private void initH2H() {

        // requireNonNull throws if the fragment is no longer attached to an activity.
        if (Lib.isConnected(Objects.requireNonNull(getActivity()))) {
            swipeRefreshLayout.setRefreshing(true);
            h2hListView.setVisibility(View.GONE);

            // Uses a different base URL than the events request, and the call carries only the
            // match id.
            Retrofit retrofit = Lib.getRetroFit("https://api7.fixtures.example/hash/");

            //Call the interface now
            RequestService requestService = retrofit.create(RequestService.class);
            Call<List<H2H>> call= requestService.getH2HList(mid);
            // On Android, Retrofit runs these callbacks on the main thread, so the views below are
            // updated directly.
            call.enqueue(new Callback<List<H2H>>() {
                @Override
                public void onResponse(@NonNull Call<List<H2H>> call, @NonNull Response<List<H2H>> response) {

                    // Cleared first so that a successful retry removes the message left by an
                    // earlier failure.
                    no_data_msg.setVisibility(View.GONE);
                    // A non-null but empty list still reaches the adapter, leaving an empty list
                    // visible with no message.
                    if (response.body() != null){
                        h2hList=response.body();
                        // The response is kept in h2hList as well as passed to the adapter.
                        H2HExpandableListViewAdapter adapter = new H2HExpandableListViewAdapter(h2hList, getActivity());
                        h2hListView.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        h2hListView.setVisibility(View.VISIBLE);
                    }
                    else {
                        swipeRefreshLayout.setRefreshing(false);
                        h2hListView.setVisibility(View.GONE);
                        no_data_msg.setVisibility(View.VISIBLE);
                        // The layout stays, so a pull retries.
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<H2H>> call, @NonNull Throwable t) {
                    // Mirrors the null-body branch, so network errors and unreadable bodies look
                    // the same to the user.
                    swipeRefreshLayout.setRefreshing(false);
                    h2hListView.setVisibility(View.GONE);
                    no_data_msg.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Offline: the dialog is shown and the spinner stopped, so a pull doesn't spin
            // forever.
            lib.showNoInternetDialog(getActivity());
            swipeRefreshLayout.setRefreshing(false);
            h2hListView.setVisibility(View.GONE);
        }
    }


    /**
     * initH2H checks connectivity itself before sending the request again.
     */
    @Override
    public void onRefresh() {
        initH2H();
    }


}
