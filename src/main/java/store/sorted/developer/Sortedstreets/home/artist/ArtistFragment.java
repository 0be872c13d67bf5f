/*
 * Shows the artist list as a two-column grid and opens an artist's detail screen when an item is
 * chosen. The list request fills a new ArtistListAdapter and gives it this fragment as its
 * OpenDetailListener. A tap in the adapter calls openDetailsPage, which requests that artist's
 * details and starts ArtistDetailActivity with the result. Every callback of both requests hides
 * the progress indicator shown when the request began.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.ArtistListReponse;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;

public class ArtistFragment extends BaseFragment<ArtistListReponse> implements OpenDetailListener {
    public static final String ARTIST_DETAIL = "artist_detail";

    @Bind(R.id.rv_artist_list)
    RecyclerView mRvArtistList;

    private ArtistListAdapter mArtistListAdapter;
    /**
     * Columns in the grid: three listings, for example, fill one row of two cells and a second row
     * with one cell.
     */
    private static final int GRID_COLUMNS = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        // Binding must come before fetchArtistList and scrollChange, because both use
        // mRvArtistList.
        ButterKnife.bind(this, view);

        fetchArtistList();
        scrollChange();
        return view;
    }

    private void scrollChange() {
        mRvArtistList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (negative dy) shows the tabs and scrolling down hides them; a dy of
                // zero changes nothing. The host must be a HomeActivity, or the cast throws.
                if (dy < 0) {
                    ((HomeActivity) getActivity()).showTabs();
                } else if (dy > 0) {
                    ((HomeActivity) getActivity()).hideTab();
                }
            }
        });
    }

    private void fetchArtistList() {
        showProgress();
        // enqueue sends the request without blocking, and the answer comes back through this
        // ResponseCallBack, which is built with the host activity.
        ApiHandler.getSService().getArtistList("list").enqueue(new ResponseCallBack<ArtistListReponse>(getActivity()) {

            @Override
            public void onSuccess(Call<BaseResponse<ArtistListReponse>> call, BaseResponse<ArtistListReponse> response) {
                hideProgress();
                // The layout manager and adapter are set only when a result arrives while the view
                // is there. On a null result, an error, a failure or a retry, the list gets no
                // adapter.
                if (response.getResult() != null && mRvArtistList != null) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), GRID_COLUMNS);
                    mRvArtistList.setLayoutManager(gridLayoutManager);
                    // A new adapter is made for each successful response, with this fragment as
                    // its listener, so a second load would replace the list rather than add to it.
                    mArtistListAdapter = new ArtistListAdapter(getActivity(), ArtistFragment.this);
                    mRvArtistList.setAdapter(mArtistListAdapter);
                    // Listings are added in the order the response gives them, and that order
                    // becomes grid order.
                    for (ArtistListReponse.ArtistListing list : response.getResult().getArtistList().getArtistListing()) {
                        mArtistListAdapter.addApplication(list);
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
            public void onRetry(Call<BaseResponse<ArtistListReponse>> call) {
                hideProgress();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears mRvArtistList once the view is gone, which is why onSuccess checks it for
        // null before touching it.
        ButterKnife.unbind(this);
    }

    @Override
    public void openDetailsPage(Object object) {
        showProgress();
        ApiHandler.getSService().getArtistDetail(((ArtistListReponse.ArtistListing) object).getArtistId(), "details").enqueue(new ResponseCallBack<ArtistDetailResponse>(getActivity()){
            @Override
            public void onSuccess(Call<BaseResponse<ArtistDetailResponse>> call, BaseResponse<ArtistDetailResponse> response) {
                hideProgress();
                // A screen closed before the answer came opens nothing.
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ArtistDetailActivity.class);
                // The detail result travels under the key artist_detail_search, so the receiving
                // activity has to read that same key. Its type must fit a putExtra overload, such
                // as Serializable or Parcelable.
                intent.putExtra("artist_detail_search", response.getResult());
                startActivity(intent);
            }

            @Override
            public void onError(BaseResponse<ArtistDetailResponse> error) {
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();

            }

            @Override
            public void onRetry(Call<BaseResponse<ArtistDetailResponse>> call) {
                hideProgress();

            }
        });
    }
}
