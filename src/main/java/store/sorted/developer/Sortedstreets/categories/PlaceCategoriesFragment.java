/*
 * Reuses the layout, adapter and tap handling of PlacesFragment but fills the list from a
 * different call, chosen by the starting intent. The three extras are checked one after another,
 * not as alternatives, so an intent carrying several of them starts several loads into the same
 * adapter. The near-by case first passes through runtime permissions, LocationController and
 * possibly the location settings screen before its call is made. All loads share closingCallback,
 * so a failure of any of them ends the host activity.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.home.places.PlacesFragment;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.PlacesResponse;
import store.sorted.developer.Sortedstreets.utils.LocationController;

/**
 * Lists places chosen by intent extras, as EventCategoriesFragment does for events: a home group
 * by "place_id", a category by "place_category", or places near the device on "place_near_by".
 * Errors show the empty view and then close the host activity.
 */
public class PlaceCategoriesFragment extends PlacesFragment implements LocationController.Callbacks {

    private static final int PERMISSION_REQUEST_CODE = 201;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateList(inflater, container);
        Intent intent = getActivity().getIntent();
        // The default of -1 marks a missing extra, so a real group id must differ from it.
        int id = intent.getIntExtra("place_id", -1);
        String placeCategory = intent.getStringExtra("place_category");
        if (id != -1) {
            showProgress();
            // The id is sent as text, e.g. 12 becomes "12".
            ApiHandler.getSService().getHomePlaceListing("place", "" + id).enqueue(closingCallback());
        }
        if (placeCategory != null) {
            showProgress();
            ApiHandler.getSService().getPlaceCategoriesList(placeCategory).enqueue(closingCallback());
        }
        if (intent.getStringExtra("place_near_by") != null) {
            // Both fine and coarse location must be held. If either is missing, both are requested
            // and the answer arrives in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationController.getInstance(getActivity()).getLocation(this);
            } else {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSION_REQUEST_CODE);
            }
        }
        return view;
    }

    /**
     * Adds the answered places; an error or failure shows the empty view and closes the host
     * after 2000 ms.
     */
    private ResponseCallBack<PlacesResponse> closingCallback() {
        // A new callback is built for each call. Every instance hides the progress and writes into
        // the same mAdapter, mRvPlaceList and mNoData that inflateList set up.
        return new ResponseCallBack<PlacesResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<PlacesResponse>> call, BaseResponse<PlacesResponse> response) {
                hideProgress();
                // On success the result, its place list and its listing are expected to be
                // present. Each listing is appended to whatever the adapter already holds.
                for (PlacesResponse.PlaceList.PlaceListing placeListing : response.getResult().getPlaceList().getPlaceListing()) {
                    mAdapter.addPlaces(placeListing);
                }
            }

            @Override
            public void onError(BaseResponse<PlacesResponse> error) {
                // An error answer takes exactly the same path as a network failure.
                onFailure(null);
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                mRvPlaceList.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
                // The Handler posts to the looper of the thread running this callback. After 2000
                // ms the fragment may already be detached, so getActivity is checked before
                // finishing.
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
            public void onRetry(Call<BaseResponse<PlacesResponse>> call) {
                // A retry only clears the progress indicator and leaves the list and the activity
                // as they are.
                hideProgress();
            }
        };
    }

    @Override
    public void onLocationRequested() {
        // Shows a loading dialog with the location wait message; each of the other location
        // callbacks dismisses it.
        showLoadingDialog(getActivity(), getString(R.string.please_wait_location_fetch)).show();
    }

    @Override
    public void onLocationReceived(Location location) {
        dismissLoadingDialog();
        showProgress();
        // Latitude and longitude are sent as decimal text, e.g. 51.5 and -0.12 become "51.5" and
        // "-0.12".
        ApiHandler.getSService().getNearByPlaces("" + location.getLatitude(), "" + location.getLongitude()).enqueue(closingCallback());
    }

    @Override
    public void onError() {
        dismissLoadingDialog();
    }

    @Override
    public void onLocationDisabled() {
        dismissLoadingDialog();
        // Opens the location settings; request code 1000 brings control back to onActivityResult.
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1000);
    }

    @Override
    public void onProviderEnabled() {
        dismissLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The length check guards the two indexes. Both permissions must be granted; otherwise
            // the host activity closes.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LocationController.getInstance(getActivity()).getLocation(this);
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so location is asked for again whether or not the user
        // turned it on.
        if (requestCode == 1000) {
            LocationController.getInstance(getActivity()).getLocation(this);
        }
    }
}
