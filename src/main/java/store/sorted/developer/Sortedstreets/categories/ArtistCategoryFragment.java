/*
 * Lists the artists of one category and opens an artist's details when one is tapped. onCreateView
 * binds the RecyclerView, sets a one-column list with an adapter and, when the host intent carries
 * "artist_category", calls fetchArtistList. When that request returns a result, the list becomes a
 * two-column grid with a new adapter and each listing is added. The adapter calls openDetailsPage
 * through OpenDetailListener, which fetches that artist's details and starts ArtistDetailActivity.
 * While a HomeActivity hosts it, scrolling shows or hides the home tabs, and both requests follow
 * showProgress with hideProgress in all four callbacks.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.home.artist.ArtistDetailActivity;
import store.sorted.developer.Sortedstreets.home.artist.ArtistListAdapter;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.ArtistListReponse;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;

public class ArtistCategoryFragment extends BaseFragment implements OpenDetailListener {
    private ArtistListAdapter mArtistListAdapter;
    public static final String ARTIST_DETAIL = "artist_detail";
    /**
     * Grid column count used once results arrive; before that the list has one column.
     */
    private static final int GRID_COLUMNS=2;

    /**
     * Set by the generated binder in onCreateView and cleared in onDestroyView, so it is null
     * between view destruction and the next creation.
     */
    @Bind(R.id.rv_artist_list)
    RecyclerView mRvArtistList;

    public ArtistCategoryFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        // Binding must come first, because mRvArtistList stays null until this call fills it.
        ButterKnife.bind(this, view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvArtistList.setLayoutManager(layoutManager);
        mArtistListAdapter = new ArtistListAdapter(getActivity(),this);
        mRvArtistList.setAdapter(mArtistListAdapter);
        if (getActivity().getIntent() != null) {
            getActivity().getIntent().getIntExtra("id",-1);
            // The category string is sent as the request's parameter; with no such extra no
            // request is made and the list stays empty.
            String artist_category = getActivity().getIntent().getStringExtra("artist_category");
            if (artist_category != null) {
                fetchArtistList(artist_category);
            }
        }
        scrollChange();
        return view;
    }

    /**
     * Scrolling up (dy < 0) shows the home tabs, scrolling down hides them, and dy == 0 changes
     * nothing. Only a HomeActivity host has tabs; on any other host the scroll changes nothing.
     */
    private void scrollChange() {
        mRvArtistList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // instanceof is also false for a null host, so a detached fragment returns here
                // too.
                if (!(getActivity() instanceof HomeActivity)) {
                    return;
                }
                if (dy < 0) {
                    ((HomeActivity) getActivity()).showTabs();
                } else if (dy > 0) {
                    ((HomeActivity) getActivity()).hideTab();
                }
            }
        });
    }

    /**
     * Requests the artists in a category. Only a non-null result with the view still bound changes
     * the list, while errors, failures and retries just hide progress.
     */
    private void fetchArtistList(String id) {
        showProgress();
        ApiHandler.getSService().getArtistCategoryList(id).enqueue(new ResponseCallBack<ArtistListReponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<ArtistListReponse>> call, BaseResponse<ArtistListReponse> response) {
                hideProgress();
                // Nothing is drawn once the view is gone (the user left before the answer).
                if (response.getResult() != null && mRvArtistList != null) {

                    // With a result in hand, the one-column list becomes a grid of GRID_COLUMNS
                    // (2), so two artists share each row.
                    GridLayoutManager mLayoutManager2 = new GridLayoutManager(getActivity(), GRID_COLUMNS);
                    mRvArtistList.setLayoutManager(mLayoutManager2);
                    mArtistListAdapter = new ArtistListAdapter(getActivity(),ArtistCategoryFragment.this);
                    mRvArtistList.setAdapter(mArtistListAdapter);
                    // Assumes a non-null result also holds an artist list with its listings; each
                    // listing is added and the list is redrawn after every addition.
                    for (ArtistListReponse.ArtistListing applicationObject : response.getResult().getArtistList().getArtistListing()) {
                        mArtistListAdapter.addApplication(applicationObject);
                        mArtistListAdapter.notifyDataSetChanged();
                    }
                }
                hideProgress();
            }

            @Override
            public void onError(BaseResponse<ArtistListReponse> error) {
                hideProgress();
            }
            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }

            @Override
            public void onRetry(Call<BaseResponse<ArtistListReponse>> retryCall) {
                hideProgress();
            }
        });
    }

    /**
     * Unbinding nulls mRvArtistList, which the null check in fetchArtistList's success handler
     * relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The adapter passes the tapped item, which must be an ArtistListReponse.ArtistListing for the
     * cast to succeed; its id is used to request the "details" view.
     */
    @Override
    public void openDetailsPage(Object object) {
        showProgress();
        ApiHandler.getSService().getArtistDetail(((ArtistListReponse.ArtistListing) object).getArtistId(), "details").enqueue(new ResponseCallBack<ArtistDetailResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<ArtistDetailResponse>> call, BaseResponse<ArtistDetailResponse> response) {
                hideProgress();
                // A screen closed before the answer came opens nothing.
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ArtistDetailActivity.class);
                // The whole result goes in as an extra, so the receiving screen must read it under
                // "artist_detail_search".
                intent.putExtra("artist_detail_search", response.getResult());
                startActivity(intent);
            }

            // No detail screen opens on error, failure or retry; only the progress is hidden.
            @Override
            public void onError(BaseResponse<ArtistDetailResponse> error) {
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }

            @Override
            public void onRetry(Call<BaseResponse<ArtistDetailResponse>> retryCall) {
                hideProgress();
            }
        });
    }
}
