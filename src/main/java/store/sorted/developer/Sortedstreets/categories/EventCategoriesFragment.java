/*
 * Lists events from one or more sources named in the host intent and opens an event's details on
 * tap. onCreateView sets up the list, then starts a request for each extra present: a home listing
 * for "id", a category listing for "event_category", and a nearby listing for "event_near_by". The
 * nearby listing first needs location permission and a fix from LocationController. All list
 * requests add to one adapter; an error response shows the nodata view and closes the host
 * activity after a delay, and a failure also closes it after a delay. Location callbacks, the
 * permission answer and the settings screen's result drive the nearby path.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.home.event.EventListAdapter;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.utils.LocationController;

public class EventCategoriesFragment extends BaseFragment implements OpenDetailListener, LocationController.Callbacks {

    public static final String EVENT_DETAIL = "event_detail";
    @Bind(R.id.rv_event_list)
    RecyclerView mRvEventList;
    /**
     * Shown in place of the list when a list request answers with an error.
     */
    @Bind(R.id.nodata)
    LinearLayout nodata;

    private EventListAdapter mAdapter;
    /**
     * Tags the location permission request so onRequestPermissionsResult can match its answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 201;

    public EventCategoriesFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvEventList.setLayoutManager(layoutManager);
        mAdapter = new EventListAdapter(getActivity(), this);
        mRvEventList.setAdapter(mAdapter);
        if (getActivity().getIntent() != null) {
            String event_category = getActivity().getIntent().getStringExtra("event_category");
            // -1 is the default when no id extra was sent, and it means no home request is made.
            int id = getActivity().getIntent().getIntExtra("id", -1);
            String event_near_by = getActivity().getIntent().getStringExtra("event_near_by");
            // The three extras are checked separately, so an intent carrying two or three of them
            // starts that many requests, all adding to the same adapter.
            if (id != -1) {
                fetchPlaceListHome(id);
            }
            if (event_category != null) {
                fetchPlacesList(event_category);
            }
            if (event_near_by != null) {
                // Both fine and coarse location must already be granted before LocationController
                // is asked for a fix right away.
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationController.getInstance(getActivity()).getLocation(this);

                } else {
                    // Asked through the fragment, so the answer reaches this fragment's
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                            PERMISSION_REQUEST_CODE);
                }
            }
        }
        return view;
    }

    /**
     * Requests events near the given coordinates. A non-null response adds every listing and a
     * null one finishes the activity at once. An error shows nodata and finishes after 2000 ms,
     * and a failure finishes after 2000 ms.
     */
    private void showNearByEvents(String lat, String longitude) {
        showProgress();
        ApiHandler.getSService().getNearByEvents(lat, longitude).enqueue(new ResponseCallBack<EventListResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventListResponse>> call, BaseResponse<EventListResponse> response) {
                hideProgress();
                if (response != null) {
                    // Assumes a non-null response carries a result with an event list; the adapter
                    // is redrawn after each listing is added.
                    for (EventListResponse.EventList.EventListing eventListing : response.getResult().getEventList().getEventListing()) {
                        mAdapter.addEvent(eventListing);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(BaseResponse<EventListResponse> error) {
                hideProgress();
                mRvEventList.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                // Posting the finish keeps the nodata view on screen for two seconds; the null
                // check skips it if the fragment has left its activity by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onRetry(Call<BaseResponse<EventListResponse>> retryCall) {
                hideProgress();
            }
        });
    }


    /**
     * Requests home listings of type "event" for the id, sent as text, so 7 becomes "7".
     */
    private void fetchPlaceListHome(int id) {
        showProgress();
        ApiHandler.getSService().getHomeEventListing("event", "" + id).enqueue(new ResponseCallBack<EventListResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventListResponse>> call, BaseResponse<EventListResponse> response) {
                hideProgress();
                Log.d("ID", "Events found");
                // A result adds every listing. A response with only an error shows its message in
                // a Snackbar and finishes the activity, and one with neither changes nothing.
                if (response != null && response.getResult() != null) {
                    Log.d("ID", "Event Categories Fragment2");
                    for (EventListResponse.EventList.EventListing eventListing : response.getResult().getEventList().getEventListing()) {
                        mAdapter.addEvent(eventListing);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (response != null && response.getError() != null) {
                    Snackbar.make(mRvEventList, response.getError().getMessage(), Snackbar.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }

            @Override
            public void onError(BaseResponse<EventListResponse> error) {
                Log.d("ID", "Events Not Found");
                mRvEventList.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                hideProgress();
                // This path waits 2500 ms before finishing, against 2000 ms in the other error
                // paths.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 2500);
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                // A failure shows no nodata view; it only closes the activity after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onRetry(Call<BaseResponse<EventListResponse>> retryCall) {
                hideProgress();
            }
        });
    }

    /**
     * Requests events in a category; a non-null response adds every listing, and errors and
     * failures end the same way as in showNearByEvents.
     */
    private void fetchPlacesList(String event_category) {
        showProgress();
        Log.d("ID", "Event Categories Fragment6");
        ApiHandler.getSService().getEventCategoriesList(event_category).enqueue(new ResponseCallBack<EventListResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventListResponse>> call, BaseResponse<EventListResponse> response) {
                hideProgress();
                if (response != null) {
                    for (EventListResponse.EventList.EventListing eventListing : response.getResult().getEventList().getEventListing()) {
                        mAdapter.addEvent(eventListing);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(BaseResponse<EventListResponse> error) {
                hideProgress();
                mRvEventList.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 2000);
            }

            // This override only hides progress; it starts no new request.
            @Override
            public void onRetry(Call<BaseResponse<EventListResponse>> retryCall) {
                hideProgress();
            }
        });
    }

    /**
     * Unbinding sets mRvEventList and nodata to null through the generated binder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The adapter passes the tapped item, which must be an
     * EventListResponse.EventList.EventListing for the cast. Its id is used to request the
     * "details" view, and getEventDetail() of the result goes to EventDetailActivity under
     * "event_detail_search".
     */
    @Override
    public void openDetailsPage(Object object) {
        showProgress();
        Log.d("ID", "Event Categories Fragment7");
        ApiHandler.getSService().getEventDetail(((EventListResponse.EventList.EventListing) object).getEventId(), "details").enqueue(new ResponseCallBack<EventDetailResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventDetailResponse>> call, BaseResponse<EventDetailResponse> response) {
                hideProgress();
                // A screen closed before the answer came opens nothing.
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                intent.putExtra("event_detail_search", response.getResult().getEventDetail());
                startActivity(intent);
            }

            @Override
            public void onError(BaseResponse<EventDetailResponse> error) {
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }

            @Override
            public void onRetry(Call<BaseResponse<EventDetailResponse>> retryCall) {
                hideProgress();
            }
        });
    }

    /**
     * LocationController calls this when it starts looking for a fix; the loading dialog stays
     * until onLocationReceived, onError or onProviderEnabled dismisses it.
     */
    @Override
    public void onLocationRequested() {
        showLoadingDialog(getActivity(), getString(R.string.please_wait_location_fetch)).show();
    }

    @Override
    public void onLocationReceived(Location location) {
        // The loading dialog from onLocationRequested closes before the network request shows its
        // own progress.
        dismissLoadingDialog();
        // Coordinates become text by concatenation, so a latitude of 12.5 is sent as "12.5".
        showNearByEvents("" + location.getLatitude(), "" + location.getLongitude());
    }

    @Override
    public void onError() {
        // A failed fix only closes the loading dialog; no nearby request is made and the list
        // stays empty.
        dismissLoadingDialog();
    }

    /**
     * Location services are off, so the user is asked to turn them on in settings; the return is
     * handled in onActivityResult under code 1000.
     */
    @Override
    public void onLocationDisabled() {
        showLocationSettingsDialog();
    }

    @Override
    public void onProviderEnabled() {
        dismissLoadingDialog();
    }

    /**
     * Only PERMISSION_REQUEST_CODE is handled. Index 0 is fine and index 1 is coarse location, in
     * the order requested in onCreateView. If both are granted a fix is requested, and anything
     * else, including an empty result, finishes the host activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    LocationController.getInstance(getActivity()).getLocation(this);
                } else {
                    getActivity().finish();
                }
                return;
        }
    }

    /**
     * Code 1000 is the one showLocationSettingsDialog uses for the settings screen; on return a
     * fix is requested again whatever resultCode says.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                LocationController.getInstance(getActivity()).getLocation(this);
                break;
        }
    }

    /**
     * setCancelable(false) means the dialog closes only through a button: OK opens the system
     * location settings for a result with code 1000, and Cancel finishes the host activity.
     */
    private void showLocationSettingsDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.enable_location));
        alertDialogBuilder.setMessage(getString(R.string.location_message));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Started from the fragment, so the result reaches this fragment's
                // onActivityResult.
                startActivityForResult(viewIntent, 1000);
                dialog.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                getActivity().finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
