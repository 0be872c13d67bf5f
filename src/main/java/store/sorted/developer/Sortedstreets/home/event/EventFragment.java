/*
 * Shows the list of events. On creation it fetches every event from the service, fills a recycler
 * view and keeps a copy in mlist for filtering. The today and upcoming tabs clear the adapter and
 * refill it from mlist by comparing each event's date with the current day, and they fetch the
 * whole list again when nothing matches. A tap on an event's image in the adapter calls
 * openDetailsPage, which fetches that event's detail and opens a detail screen with it. Progress
 * is shown before each request and hidden in each callback, and views are bound in onCreateView
 * and released in onDestroyView.
 */
package store.sorted.developer.Sortedstreets.home.event;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/**
 * The fragment acts as the adapter's OpenDetailListener, so taps on event images come back to
 * openDetailsPage here.
 */
public class EventFragment extends BaseFragment<EventListResponse> implements OpenDetailListener {

    @Bind(R.id.rv_event_list)
    RecyclerView mRvEventList;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_upcoming)
    TextView tvUpcoming;
    @Bind(R.id.ll_filter)
    LinearLayout mLlFilter;
    @Bind(R.id.v_today)
    View vToday;
    @Bind(R.id.nodata)
    LinearLayout nodata;
    @Bind(R.id.v_kal_ke_bad)
    View vKalKeBad;
    View vKal;
    private String mTodayDate;
    public static final String EVENT_DETAIL = "event_detail";
    private boolean mIsOpen;

    /**
     * Holds every event from the last successful fetch. The date filters read from this list
     * rather than from the adapter, because they clear the adapter before they filter.
     */
    private List<EventListResponse.EventList.EventListing> mlist;

    /**
     * There is one adapter for the life of the view, and both the fetch and the filters add rows
     * into it.
     */
    private EventListAdapter mAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);

        // Binding has to come before the typeface and layout-manager lines, because those lines
        // use the bound fields.
        ButterKnife.bind(this, view);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/clanbook.ttf");
        tvToday.setTypeface(font);
        tvUpcoming.setTypeface(font);

        mLlFilter.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvEventList.setLayoutManager(layoutManager);
        // The fragment passes itself as the listener, so image taps reach openDetailsPage.
        mAdapter = new EventListAdapter(getActivity(), this);
        setadapter();

        // mlist is created after the fetch starts. Retrofit's enqueue returns before the answer
        // arrives, so the success callback finds the list already in place.
        mlist = new ArrayList<>();


        return view;
    }

    /**
     * Fetches all events, appends each to the adapter, puts them in mlist in place of what it
     * held, and caches them in LocalStorage.
     */
    private void setadapter() {
        Log.d("Eventtt","SetAda");
        // Each of the four callbacks below hides this progress indicator.
        showProgress();
        ApiHandler.getSService().getEventList("list").enqueue(new ResponseCallBack<EventListResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventListResponse>> call, BaseResponse<EventListResponse> response) {
                hideProgress();
                // A null response, or one that comes after the view is gone, leaves the adapter,
                // mlist and the cache untouched. Otherwise mlist is replaced by the answer.
                if (response != null && mRvEventList != null) {
                    mlist.clear();
                    // Each event is appended to the adapter without clearing it first. A fetch
                    // onto an adapter that already has rows therefore adds its events after the
                    // rows shown.
                    for (EventListResponse.EventList.EventListing eventListing : response.getResult().getEventList().getEventListing()) {
                        mAdapter.addEvent(eventListing);
                        mAdapter.notifyDataSetChanged();
                        mlist.add(eventListing);
                    }
                    mRvEventList.setAdapter(mAdapter);
                    LocalStorage.getInstance().storeEventList(response.getResult().getEventList().getEventListing());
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
    }

    private void scrollChange() {

        mRvEventList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((HomeActivity) getActivity()).showTabs();
                } else {
                    ((HomeActivity) getActivity()).hideTab();
                }

                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null. A list request still in flight then sees a null
        // mRvEventList in setadapter's callback and skips the update.
        ButterKnife.unbind(this);
    }

    @Override
    public void openDetailsPage(Object object) {
        Log.d("Eventtt","OpenDetail");
        showProgress();
        // The cast requires callers to pass an EventListing. The adapter passes the listing whose
        // image was tapped.
        final EventListResponse.EventList.EventListing details = (EventListResponse.EventList.EventListing) object;

        // The detail is looked up by the event's id, and only the fetched detail goes to the next
        // screen, under the key event_detail_search; the listing itself is not passed on.
        ApiHandler.getSService().getEventDetail(details.getEventId(), "details").enqueue(new ResponseCallBack<EventDetailResponse>(getActivity()) {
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
            public void onRetry(Call<BaseResponse<EventDetailResponse>> call) {
                hideProgress();
            }
        });

    }

    /**
     * Handles the three bound clicks by view id. Before the first fetch has filled mlist, both
     * filters find nothing and fall back to fetching again.
     */
    @OnClick({R.id.tv_today, R.id.tv_upcoming, R.id.tv_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                // The adapter is cleared first so that only matching events remain.
                mAdapter.clearList();

                long unixTime = System.currentTimeMillis();

                // The current time is formatted as day, short month name and year, then parsed
                // back below, which drops the time of day. A current time of 14:30 and an event at
                // any hour of the same day both become that day's midnight and compare equal.
                // Parsing uses the default locale, so the event date from AppUtils has to use that
                // locale's month names.
                DateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                String todayDate = sdf.format(unixTime);

                mRvEventList.setVisibility(View.VISIBLE);
                // vToday and vKalKeBad mark the selected tab: only the marker of the chosen tab is
                // visible.
                vToday.setVisibility(View.VISIBLE);
                vKalKeBad.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);


                for (EventListResponse.EventList.EventListing event : mlist) {
                    try {
                        SimpleDateFormat dates = new SimpleDateFormat("dd MMM yyyy");
                        // If an event's formatted date does not parse with this pattern, a
                        // ParseException is thrown, that event is left out, and the loop goes on
                        // to the next one.
                        String eventDate = AppUtils.getFormattedDate(event.getEventDate());
                        Date date = dates.parse(eventDate);
                        Date todayDate1 = dates.parse(todayDate);

                        if (date.equals(todayDate1)) {
                            mAdapter.addEvent(event);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                mRvEventList.setAdapter(mAdapter);
                // With no event today, the empty view shows and the full list is fetched again
                // into the cleared adapter.
                if (mAdapter.getItemCount() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                    mRvEventList.setVisibility(View.GONE);
                    setadapter();
                }
                break;
            case R.id.tv_upcoming:
                mAdapter.clearList();

                long now = System.currentTimeMillis();

                DateFormat date = new SimpleDateFormat("dd MMM yyyy");
                String todaysDate = date.format(now);

                mRvEventList.setVisibility(View.VISIBLE);
                vToday.setVisibility(View.GONE);
                vKalKeBad.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);


                for (EventListResponse.EventList.EventListing upcomingList : mlist) {
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
                        String eventDate = AppUtils.getFormattedDate(upcomingList.getEventDate());
                        Date convertedUpcomingDate = simpleDateFormat.parse(eventDate);
                        Date convertedTodaysDate = simpleDateFormat.parse(todaysDate);
                        // after is strict, so events of the current day are left out and only
                        // later days are kept. Past events are dropped too.
                        if (convertedUpcomingDate.after(convertedTodaysDate)) {
                            mAdapter.addEvent(upcomingList);
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                mRvEventList.setAdapter(mAdapter);

                // Unlike the today tab, this keeps the empty view hidden and shows a short notice,
                // and then the fetch refills the list with all events.
                if (mAdapter.getItemCount() == 0) {
                    Snackbar.make(mRvEventList, "We are working to get you the best gigs in town.", Snackbar.LENGTH_SHORT).show();
                    setadapter();
                }
                break;

            // Dismiss only makes the list visible again; it leaves the empty view as it was.
            case R.id.tv_dismiss:
                mRvEventList.setVisibility(View.VISIBLE);
                break;
        }
    }
}
