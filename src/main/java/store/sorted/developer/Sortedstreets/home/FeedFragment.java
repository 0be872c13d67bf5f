/*
 * Shows the logged-in user's feed as a vertical list. onCreateView binds the views, sets a font on
 * the empty-state text, attaches a FeedsAdapter, shows progress and requests the feed for the
 * login id. Every callback path hides progress. Success appends each feed item to the adapter, and
 * onError swaps the list for the empty-state text. onDestroyView releases the bound views.
 */
package store.sorted.developer.Sortedstreets.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.FeedResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

public class FeedFragment extends BaseFragment {

    @Bind(R.id.rv_feeds)
    RecyclerView mRvFeeds;
    @Bind(R.id.tv_no_feeds)
    TextView mTvNoFeeds;
    private FeedsAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_feeds, container, false);
        ButterKnife.bind(this, view);
        // This must come after ButterKnife.bind, since mTvNoFeeds is null until then. The font
        // file is read from assets each time the view is created.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/clanbook.ttf");
        mTvNoFeeds.setTypeface(font);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvFeeds.setLayoutManager(layoutManager);
        mAdapter = new FeedsAdapter(getActivity());
        mRvFeeds.setAdapter(mAdapter);
        // Each of the four callbacks below calls hideProgress, so the indicator closes however the
        // request ends.
        showProgress();
        ApiHandler.getSService().fetchFeeds(
                LocalStorage.getInstance().getLoginUser().getLoginDetails().getId())
                .enqueue(new ResponseCallBack<FeedResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Call<BaseResponse<FeedResponse>> call,
                                          BaseResponse<FeedResponse> response) {
                        // Items are added one at a time, and each addEvent refreshes the whole
                        // list.
                        FeedFragment.this.hideProgress();
                        for (FeedResponse.Feed.FeedData events :
                                response.getResult().getFeed().getFeedData()) {
                            mAdapter.addEvent(events);
                        }
                    }

                    @Override
                    public void onError(BaseResponse<FeedResponse> error) {
                        FeedFragment.this.hideProgress();
                        // Only onError switches to the empty state. onFailure and onRetry leave
                        // the list visible, possibly empty. Once the view is gone, nothing is shown.
                        if (mRvFeeds != null) {
                            mRvFeeds.setVisibility(View.GONE);
                            mTvNoFeeds.setVisibility(View.VISIBLE);
                        }
                    }


                    @Override
                    public void onFailure(Throwable t) {
                        FeedFragment.this.hideProgress();
                    }

                    @Override
                    public void onRetry(Call<BaseResponse<FeedResponse>> call) {
                        FeedFragment.this.hideProgress();
                    }

                });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRvFeeds and mTvNoFeeds back to null. The null check in onError relies on this to
        // skip a destroyed view.
        ButterKnife.unbind(this);
    }


}
