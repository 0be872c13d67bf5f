/*
 * Fragment that shows home-screen items in a two-column staggered grid and fills it from one
 * asynchronous home-data request. onCreateView builds the grid and attaches an adapter over
 * gaggeredList, and setadapter enqueues the request. The request's success callback rebuilds
 * gaggeredList from the response and tells the adapter to redraw. A progress indicator shown
 * before the request is hidden by that callback or by a two-second timer.
 */
package store.sorted.developer.Sortedstreets.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.Shows;
import store.sorted.developer.Sortedstreets.SolventRecyclerViewAdapter;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.HomeResponse;

public class MainHomeScreen extends BaseFragment {

    private StaggeredGridLayoutManager gaggeredGridLayoutManager;

    private SolventRecyclerViewAdapter rcAdapter;
    public static final String PLACE_CATEGORY_ID = "place_id";
    public static final String ARTIST_PLACE_CATEGORY_ID = "ARTIST_id";
    public static final String EVENT_CATEGORY_ID = "id";
    public static final String eventGallery = "http://shop.example/admin/Home_Screen/";
    public static final String placeGallery = "http://shop.example/admin/Home_Screen/";
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter in onCreateView, then emptied and refilled by the success callback on
     * each response.
     */
    public List<Shows> gaggeredList = new ArrayList<Shows>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_home_screen_fragment, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleList);
        recyclerView.setHasFixedSize(true);
        gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gaggeredGridLayoutManager);
        rcAdapter = new SolventRecyclerViewAdapter(getActivity(), gaggeredList);
        recyclerView.addItemDecoration(new MyItemDecoration());
        // The request is asynchronous, so this returns at once and the adapter is attached below
        // before any result arrives; the callback later fills the list and notifies this same
        // adapter.
        setadapter();
        rcAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(rcAdapter);
        return rootView;
    }

    private void setadapter() {
        showProgress();
        Call<BaseResponse<HomeResponse>> call = ApiHandler.getSService().fetchHomeData();
        call.enqueue(new ResponseCallBack<HomeResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<HomeResponse>> call, BaseResponse<HomeResponse> response) {
                hideProgress();
                // Both the adapter's list and gaggeredList are emptied, so a repeated load
                // replaces the earlier items instead of appending to them.
                rcAdapter.clearList();
                gaggeredList.clear();
                // getResult() and getData() must be non-null here, and so must each item's
                // getType(), since it is the receiver of equalsIgnoreCase.
                List<HomeResponse.DataBean> dataList = response.getResult().getData();
                String img_link;
                for (HomeResponse.DataBean data : dataList) {
                    // The match ignores case, so "Event" or "EVENT" also lands here. Event items
                    // are titled by category name and all others by their own name. Both branches
                    // build the image link the same way: an image value of "a.png" becomes the
                    // gallery base followed by "a.png".
                    if (data.getType().equalsIgnoreCase("event")) {
                        img_link = placeGallery + data.getImage();
                        gaggeredList.add(new Shows(data.getCategory_name(), img_link, data.getType(), data.getGroup_id()));
                    }else{
                        img_link = placeGallery + data.getImage();
                        gaggeredList.add(new Shows(data.getName(), img_link, data.getType(), data.getGroup_id()));
                    }
                }
                // Called once after the loop, so the grid redraws once per response rather than
                // once per item.
                rcAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(BaseResponse<HomeResponse> error) {

            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onRetry(Call<BaseResponse<HomeResponse>> call) {

            }
        });

        // Created on the thread running setadapter, the main thread when called from onCreateView,
        // so run executes there. The timer hides the progress 2000 ms after the request starts,
        // even when onError or onFailure, which do nothing, was the outcome.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                hideProgress();
            }
        }, 2000);
    }


    /**
     * Hides the tabs while a touch is in progress and shows them again when the finger lifts;
     * getActivity() must be a HomeActivity, or the cast throws ClassCastException.
     */
    private void scrollChange() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ((HomeActivity) getActivity()).showTabs();
                } else {
                    ((HomeActivity) getActivity()).hideTab();
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still receives
                // it and scrolls.
                return false;
            }
        });
    }
}
