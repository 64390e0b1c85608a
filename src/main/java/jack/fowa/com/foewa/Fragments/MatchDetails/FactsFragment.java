/*
 * Shows the event list of one match inside the match-details screen. onCreateView reads the stored
 * match id and both team ids through Lib, themes the background and starts initFacts. initFacts
 * sends an asynchronous Retrofit request for the match's events and hands the first returned
 * entry's data, plus the team ids, to the list adapter. An empty response or a failed call shows
 * the no-data message, and pull-to-refresh runs initFacts again.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;

import jack.fowa.com.foewa.Adapters.EventListViewAdapter;
import jack.fowa.com.foewa.Model.DetailEvents;
import jack.fowa.com.foewa.R;
import jack.fowa.com.foewa.Request.RequestService;
import jack.fowa.com.foewa.Utils.Lib;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FactsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{


    private ListView eventListView;


    private Lib lib;
    /**
     * Read from stored data when the view is built, so they reflect the match stored last before
     * that moment.
     */
    private  String home_id, away_id,mid;
    private RelativeLayout no_data_msg;
    private List<DetailEvents> detailEventsList;
    private SwipeRefreshLayout detailsSwipeRefreshLayout;

    private AdLoader adLoader;


    /**
     * The arguments bundle is empty; the match id comes from stored data instead.
     */
    public static FactsFragment newInstance() {
        Bundle args = new Bundle();
        FactsFragment fragment = new FactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.details_facts_fragment,container,false);
        lib = new Lib(getActivity());
        // mid must be read before initFacts runs, because the request uses it.
        mid = lib.getData("fix_spec_mid");
        detailsSwipeRefreshLayout = view.findViewById(R.id.details_facts_swipeRefreshLayout);
        eventListView = view.findViewById(R.id.details_facts_listView);
        no_data_msg = view.findViewById(R.id.no_data_msg);
        detailsSwipeRefreshLayout.setOnRefreshListener(this);
        RelativeLayout details_layout = view.findViewById(R.id.details_layout);
        home_id = lib.getData("fix_spec_home_id");
        away_id = lib.getData("fix_spec_away_id");
        // Any stored theme other than DARK, including an unset one, gets the white background.
        if (lib.getData("fw_theme").equals("DARK")){
            details_layout.setBackgroundColor(Color.parseColor("#2b3035"));
        }else{
            details_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Loads on every view creation; there is no once-only guard here.
        initFacts();

        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private void initFacts() {

        if (Lib.isConnected(getActivity())) {
            detailsSwipeRefreshLayout.setRefreshing(true);
            // The list stays hidden until a response arrives.
            eventListView.setVisibility(View.GONE);

            // Paths declared in RequestService resolve against this base URL.
            Retrofit retrofit = Lib.getRetroFit("https://api.fixtures.example/v1.0/");

            //Call the interface now
            RequestService requestService = retrofit.create(RequestService.class);
            Call<DetailEvents> call= requestService.getAllEvents("YOUR_API_TOKEN",false,mid);
            // enqueue runs the call off the main thread; on Android, Retrofit delivers these
            // callbacks on the main thread, so views can be touched directly.
            call.enqueue(new Callback<DetailEvents>() {
                @Override
                public void onResponse(@NonNull Call<DetailEvents> call, @NonNull Response<DetailEvents> response) {

                    // All three checks must pass before get(0), otherwise a null body or an empty
                    // list would throw.
                    if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()){
                        no_data_msg.setVisibility(View.GONE);
                        // Only the first entry is shown, and any further entries are ignored.
                        DetailEvents.DataListX dataList=response.body().getData().get(0);
                        // The team ids go to the adapter so it can tell the home side's events
                        // from the away side's.
                        EventListViewAdapter adapter = new EventListViewAdapter(dataList.getData(), getActivity(), home_id, away_id);
                        eventListView.setAdapter(adapter);
                        detailsSwipeRefreshLayout.setRefreshing(false);
                        eventListView.setVisibility(View.VISIBLE);
                    }
                    else {
                        detailsSwipeRefreshLayout.setRefreshing(false);
                        no_data_msg.setVisibility(View.VISIBLE);
                    }

                }

                // Called for network errors and for bodies that cannot be converted to
                // DetailEvents.
                @Override
                public void onFailure(@NonNull Call<DetailEvents> call, @NonNull Throwable t) {
                    detailsSwipeRefreshLayout.setRefreshing(false);
                    eventListView.setVisibility(View.GONE);
                    no_data_msg.setVisibility(View.VISIBLE);
                }
            });
        } else {
            lib.showNoInternetDialog(getActivity());
            detailsSwipeRefreshLayout.setRefreshing(false);
            eventListView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh() {
        // initFacts checks connectivity itself, so an offline pull ends in the dialog rather than
        // a stuck spinner.
        initFacts();
    }


}
