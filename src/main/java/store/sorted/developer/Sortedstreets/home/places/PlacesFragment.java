/*
 * Loads the full place list once when the view is created and shows each listing through
 * PlacesListAdapter, with this fragment as the adapter's detail listener. The list view, the empty
 * view and the adapter are protected fields set by inflateList, so a subclass can run its own
 * request while reusing the same layout and tap handling. A tap leads to openDetailsPage, which
 * fetches the detail and, if the fragment is still attached, starts PlaceDetailActivity with it.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.PlacesResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/**
 * The Places tab: every place, and a tap on a place's image opens its detail.
 */
public class PlacesFragment extends BaseFragment<PlacesResponse> implements OpenDetailListener {

    /**
     * Set by inflateList and null before it runs.
     */
    protected RecyclerView mRvPlaceList;
    protected View mNoData;
    protected PlacesListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflateList must run before the request so that the callbacks find mAdapter and mNoData
        // set.
        View view = inflateList(inflater, container);
        showProgress();
        // The request is queued, and the progress stays up until one of the four callbacks hides
        // it.
        ApiHandler.getSService().getPlaceList("list").enqueue(new ResponseCallBack<PlacesResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<PlacesResponse>> call, BaseResponse<PlacesResponse> response) {
                hideProgress();
                for (PlacesResponse.PlaceList.PlaceListing placeListing : response.getResult().getPlaceList().getPlaceListing()) {
                    mAdapter.addPlaces(placeListing);
                }
            }

            @Override
            public void onError(BaseResponse<PlacesResponse> error) {
                hideProgress();
                // Only an error answer shows the empty view. A network failure or a retry just
                // hides the progress, which leaves a blank list.
                mNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }

            @Override
            public void onRetry(Call<BaseResponse<PlacesResponse>> call) {
                hideProgress();
            }
        });
        return view;
    }

    /**
     * Inflates the list layout and sets up the list with an empty adapter.
     */
    protected View inflateList(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_places, container, false);
        mRvPlaceList = (RecyclerView) view.findViewById(R.id.rv_place_list);
        mNoData = view.findViewById(R.id.nodata);
        mRvPlaceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is made on every inflate, so a recreated view starts with no places.
        mAdapter = new PlacesListAdapter(getActivity(), this);
        mRvPlaceList.setAdapter(mAdapter);
        return view;
    }

    /**
     * Fetches the tapped place's detail for the logged-in user and hands it to
     * PlaceDetailActivity under "place_detail_search".
     */
    @Override
    public void openDetailsPage(Object object) {
        showProgress();
        // The adapter must pass a PlaceListing; any other object throws ClassCastException here.
        PlacesResponse.PlaceList.PlaceListing place = (PlacesResponse.PlaceList.PlaceListing) object;
        // A logged-in user must be stored in LocalStorage, because the user's id is read and sent
        // as text along with the place id.
        ApiHandler.getSService().getPlaceDetail(place.getPId(), "" + LocalStorage.getInstance().getLoginUser().getLoginDetails().getId(), "details").enqueue(new ResponseCallBack<PlaceDetailResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<PlaceDetailResponse>> call, BaseResponse<PlaceDetailResponse> response) {
                hideProgress();
                // A screen closed before the answer came opens nothing.
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
                // The detail travels as an intent extra, so its type must be one that putExtra
                // accepts, such as a Parcelable.
                intent.putExtra("place_detail_search", response.getResult().getPlaceDetail());
                startActivity(intent);
            }

            @Override
            public void onError(BaseResponse<PlaceDetailResponse> error) {
                // A failed detail request only hides the progress, and no screen is opened.
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }

            @Override
            public void onRetry(Call<BaseResponse<PlaceDetailResponse>> call) {
                hideProgress();
            }
        });
    }
}
