/*
 * Shows the trending events list inside HomeActivity's pager and opens an event's detail screen
 * when asked. onCreateView inflates the layout and binds the list. It attaches an adapter that
 * calls back into this fragment and starts an asynchronous fetch of the trending list, whose items
 * are appended one by one. Scrolling the list hides or shows the host's tab bar. openDetailsPage,
 * called from the adapter, fetches the full event before launching the detail activity.
 */
package store.sorted.developer.Sortedstreets.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;

public class HomeFragment extends BaseFragment implements OpenDetailListener {
    public static final String EVENT_DETAIL = "event_detail";
    @Bind(R.id.rv_event_list)
    RecyclerView mRvEventList;
    private HomeTrendingAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager rvEventListLayoutManager = new LinearLayoutManager(getActivity());
        mRvEventList.setLayoutManager(rvEventListLayoutManager);
        // The fragment passes itself as the listener, so a tap on a row's details comes back to
        // openDetailsPage.
        mAdapter = new HomeTrendingAdapter(getActivity(), this);
        mRvEventList.setAdapter(mAdapter);
        // The progress indicator is shown before the request, and each of the four callback
        // outcomes hides it.
        showProgress();
        // The "trending" argument selects which list is returned. Results arrive later on the
        // callback, after this method has already returned the view.
        Call<BaseResponse<EventListResponse>> call = ApiHandler.getSService().getEventList("trending");
        call.enqueue(new ResponseCallBack<EventListResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventListResponse>> call, BaseResponse<EventListResponse> response) {
                hideProgress();
                // A null response adds nothing. Otherwise each listing is appended in the order
                // received, and each addEvent calls notifyDataSetChanged, so n listings redraw the
                // list n times.
                if (response != null) {
                    for (EventListResponse.EventList.EventListing eventListResponse : response.getResult().getEventList().getEventListing()) {
                        mAdapter.addEvent(eventListResponse);
                    }
                }
            }

            @Override
            public void onError(BaseResponse<EventListResponse> error) {
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }

            @Override
            public void onRetry(Call<BaseResponse<EventListResponse>> call) {
                hideProgress();
            }
        });
        scrollChange();
        return view;
    }

    /**
     * dy is the vertical scroll since the last callback. A negative value shows the tabs, a
     * positive value hides them and zero changes nothing. The cast means the host must be a
     * HomeActivity, or a ClassCastException is thrown.
     */
    private void scrollChange() {

        mRvEventList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    ((HomeActivity) getActivity()).showTabs();

                } else if (dy > 0) {
                    ((HomeActivity) getActivity()).hideTab();

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field when the view is destroyed, since the fragment can outlive
        // its view.
        ButterKnife.unbind(this);
    }

    @Override
    public void openDetailsPage(final Object object) {
        showProgress();
        // The object is cast to a listing, so callers must pass an EventListing such as the one
        // the adapter hands over. Its event id and "details" form the request.
        Call<BaseResponse<EventDetailResponse>> eventDetailCall = ApiHandler.getSService().getEventDetail(((EventListResponse.EventList.EventListing) object).getEventId(), "details");
        eventDetailCall.enqueue(new ResponseCallBack<EventDetailResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventDetailResponse>> call, BaseResponse<EventDetailResponse> response) {
                // A screen closed before the answer came opens nothing.
                if (!isAdded()) {
                    return;
                }

                // The fetched detail, not the tapped listing, is sent under the key
                // event_detail_search, so the detail screen must read it by that name.
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                intent.putExtra("event_detail_search", response.getResult().getEventDetail());
                startActivity(intent);
                hideProgress();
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
            public void onRetry(Call<BaseResponse<EventDetailResponse>> call) {
                hideProgress();
            }
        });
    }
}
