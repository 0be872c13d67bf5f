/*
 * Base activity that gives subclass screens a shared toolbar, a navigation drawer and a live
 * search box. onCreate inflates the base layout, looks up its views, shows the logged-in user's
 * name and picture from LocalStorage, asks the server for the drawer entries and starts the
 * follower-count check. setContentView is overridden so each subclass layout lands inside the
 * content frame, which means a subclass must call super.onCreate first. Typed search text fills a
 * result list that replaces the header area. Tapping a result loads that item's details and opens
 * the matching detail screen; the filter callbacks open category screens.
 */
package store.sorted.developer.Sortedstreets;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cocosw.bottomsheet.BottomSheet;
import com.cocosw.bottomsheet.BottomSheetHelper;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.categories.ArtistCategoryActivity;
import store.sorted.developer.Sortedstreets.categories.EventCategoriesActivity;
import store.sorted.developer.Sortedstreets.categories.PlaceCategoriesActivity;
import store.sorted.developer.Sortedstreets.dialog.FollowerDialog;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.home.SearchResultAdapter;
import store.sorted.developer.Sortedstreets.home.artist.ArtistDetailActivity;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.home.places.PlaceDetailActivity;
import store.sorted.developer.Sortedstreets.interfaces.FilterItemClickListener;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.login.LoginActivity;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowerResponse;
import store.sorted.developer.Sortedstreets.models.response.NavigationDrawerResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.SearchResultResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

public class BaseToolBarActivity extends BaseActivity implements OpenDetailListener, FilterItemClickListener, View.OnClickListener {
    /**
     * Names of Intent extras; this class itself puts USER_ID and the detail and category keys into
     * the intents it starts.
     */
    public static final String PLACES = "places";
    public static final String USER_ID = "user_id";
    public static final String ARTIST = "artist";
    public static final String EVENT = "event";
    public static final String PLACE_DETAIL_SEARCH = "place_detail_search";
    public static final String ARTIST_DETAIL_SEARCH = "artist_detail_search";
    public static final String EVENT_DETAIL_SEARCH = "event_detail_search";
    public static final String PLACE_CATEGORY = "place_category";
    public static final String EVENT_CATEGORY = "event_category";
    public static final String ARTIST_CATEGORY = "artist_category";
    public static final String PLACE_NEAR_BY = "place_near_by";
    public static final String EVENT_NEAR_BY = "event_near_by";
    /**
     * The header area that the search result list takes the place of; it is set in onCreate, not
     * bound.
     */
    LinearLayout mLlHeaderView;
    /**
     * The bound fields below point at the same ids that onCreate also looks up into
     * searchListView, mDrawerLayout, mListView and mContentFrame, and those are the fields this
     * class reads.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_content)
    FrameLayout activityContent;
    @Bind(R.id.tv_header_view)
    TextView tvHeaderView;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.left_drawer)
    ListView leftDrawer;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    protected RecyclerView searchListView;
    protected DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Intent intent;
    private FrameLayout mContentFrame;
    private SearchView mSearchView;
    private DrawerListAdapter mAdapter;
    private SearchResultAdapter mSearchAdapter;
    private MenuItem searchMenuItem;
    private ListView mListView;
    private ExpandableListView mExpandableList;


    /**
     * A one-slot holder for the latest follower count from the server; each LongOperation run
     * replaces it with a fresh array before filling it.
     */
    private int[] mCount;

    /**
     * Installed on the toolbar SearchView in onCreateOptionsMenu; nothing happens before that menu
     * exists.
     */
    private SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves a submit to the SearchView's default handling; results come
            // only from text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Three characters is the threshold: "ca" hides the list and shows the header again,
            // while "caf" shows the list and sends a request. Every further keystroke sends its
            // own request.
            if (newText.length() >= 3) {
                mLlHeaderView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
                ApiHandler.getSService().getSearchResult(newText).enqueue(new ResponseCallBack<SearchResultResponse>(BaseToolBarActivity.this) {
                    @Override
                    public void onSuccess(Call<BaseResponse<SearchResultResponse>> call, BaseResponse<SearchResultResponse> response) {
                        // An answer for text that has changed since is dropped.
                        if (!newText.equals(mSearchView.getQuery().toString())) {
                            return;
                        }
                        // A new layout manager and adapter are made for each answer, so earlier
                        // results are thrown away rather than appended to.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseToolBarActivity.this);
                        searchListView.setLayoutManager(linearLayoutManager);
                        mSearchAdapter = new SearchResultAdapter(BaseToolBarActivity.this, BaseToolBarActivity.this);
                        searchListView.setAdapter(mSearchAdapter);
                        new SearchResultResponse(response.getResult().getSearchList());
                        // A null listing is handed to the adapter as a single null entry instead
                        // of being skipped.
                        if (response.getResult().getSearchList().getSearchListing() == null) {
                            mSearchAdapter.addList(null);
                            mSearchAdapter.notifyDataSetChanged();
                        }
                        if (response.getResult().getSearchList().getSearchListing() != null) {
                            // Rows are added one by one, with a refresh after every add.
                            for (SearchResultResponse.SearchList.SearchListing searchListing : response.getResult().getSearchList().getSearchListing()) {
                                mSearchAdapter.addList(searchListing);
                                mSearchAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // On an error, failure or retry nothing changes, so the list keeps whatever it
                    // showed before.
                    @Override
                    public void onError(BaseResponse<SearchResultResponse> error) {

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }

                    @Override
                    public void onRetry(Call<BaseResponse<SearchResultResponse>> call) {
                    }
                });
            } else {
                // Below the threshold the result list is hidden, and true marks the change as
                // handled.
                searchListView.setVisibility(View.GONE);
                mLlHeaderView.setVisibility(View.VISIBLE);
                return true;
            }
            // Reached after a request has been queued; the list fills in later from onSuccess.
            return false;
        }
    };

    private void selectItem(int position) {
        mListView.setItemChecked(position, true);
        mDrawerLayout.closeDrawer(mListView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.setContentView is called directly here because the override below inflates into
        // mContentFrame, which is still null at this point.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base_toolbar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getResources().getStringArray(R.array.city);
        searchListView = (RecyclerView) findViewById(R.id.list);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mListView = (ListView) findViewById(R.id.left_drawer);
        mContentFrame = (FrameLayout) findViewById(R.id.activity_content);
        mLlHeaderView = (LinearLayout) findViewById(R.id.ll_header_view);
        // The header takes position 0, which pushes every drawer row down by one; the position
        // switch below relies on this.
        mListView.addHeaderView(getLayoutInflater().inflate(R.layout.drawer_header, null));
        // This lookup may return null, so every use of the image view below is guarded.
        ImageView circularImageView = (ImageView) findViewById(R.id.circular_image);
        // A picture is loaded only when the stored login details carry a Facebook image value.
        if (circularImageView != null && LocalStorage.getInstance().getLoginUser().getLoginDetails().getFbImage() != null) {
            String decodeImageUrl = "";
            try {
                // The stored value is URL-encoded and is decoded as UTF-8; on an
                // UnsupportedEncodingException the trace is printed and loading goes on.
                decodeImageUrl = URLDecoder.decode(LocalStorage.getInstance().getLoginUser().getLoginDetails().getFbImage(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            // Picasso loads the image in the background, shows the error drawable both while
            // loading and on failure, and crops the result to a circle with CircleTransform.
            Picasso.with(this)
                    .load(decodeImageUrl)
                    .placeholder(getResources().getDrawable(R.drawable.error))
                    .error(getResources().getDrawable(R.drawable.error))
                    .transform(new CircleTransform())
                    .into(circularImageView);
        }
        if (circularImageView != null) {
            circularImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        intent = new Intent(this, HomeActivity.class);
        // The two string resources describe the drawer opening and closing; the toggle is used in
        // onOptionsItemSelected when the home button is pressed.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                R.string.drawer_open,
                R.string.drawer_close
        );

        // Position 0 is the drawer header view
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 1 and 4 to 7 do anything; a tap on the header or on positions 2
                // and 3 is ignored. Only position 1 closes the drawer itself.
                switch (position) {
                    case 1:
                        mDrawerLayout.closeDrawer(mListView);
                        // Shows the share sheet from getShareAction under the share title.
                        getShareAction()
                                .title(getString(R.string.share))
                                .limit(R.integer.no_limit)
                                .show();
                        break;
                    case 4:
                        view.setSelected(true);
                        startActivity(new Intent(BaseToolBarActivity.this, ContactUsActivity.class));
                        break;
                    case 5:
                        view.setSelected(true);
                        startActivity(new Intent(BaseToolBarActivity.this, AboutUsActivity.class));
                        break;
                    case 6:
                        view.setSelected(true);
                        RatusCall();
                        break;
                    case 7:
                        if (position == 7) {
                            view.setSelected(true);
                            // The login screen starts as a new task that clears the back stack, so
                            // Back cannot return to signed-in screens; the login flag and the
                            // stored user are cleared right after.
                            Intent intent = new Intent(BaseToolBarActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            LocalStorage.getInstance().setLoggedIn(false);
                            LocalStorage.getInstance().clearUser();
                        }
                        break;
                }

            }
        });

        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        // The first name is shown only when a user is stored and the header view was found.
        if (LocalStorage.getInstance().getLoginUser() != null && tv_name != null) {
            tv_name.setText(LocalStorage.getInstance().getLoginUser().getLoginDetails().getFirstName());
        }
        if (LocalStorage.getInstance().getLoginUser() != null && tv_name != null) {
            tv_name.setText(LocalStorage.getInstance().getLoginUser().getLoginDetails().getFirstName());
        }


        // The drawer adapter is created only when this request succeeds, so until then the list
        // has no adapter. Progress is hidden on every outcome, including retry.
        ApiHandler.getSService().getNavDrawer().enqueue(new ResponseCallBack<NavigationDrawerResponse>(this) {
            @Override
            public void onSuccess(Call<BaseResponse<NavigationDrawerResponse>> call, BaseResponse<NavigationDrawerResponse> response) {
                hideProgress();
                mAdapter = new DrawerListAdapter(BaseToolBarActivity.this, BaseToolBarActivity.this);
                mListView.setAdapter(mAdapter);
                // Hands the server's navigation entries to the new adapter.
                mAdapter.subList(response.getResult().getNav_list());
            }
            @Override
            public void onError(BaseResponse<NavigationDrawerResponse> error) {
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }

            @Override
            public void onRetry(Call<BaseResponse<NavigationDrawerResponse>> call) {
                hideProgress();
            }
        });
        // Starts the follower-count check once the screen is set up.
        callAsynchronousTask();
    }

    // Subclass layouts are inflated into the content frame of the base toolbar layout
    @Override
    public void setContentView(int layoutResId) {
        // With attachToRoot true the subclass layout becomes a child of the frame. If this runs
        // before onCreate has set mContentFrame, the root is null and the inflated layout is
        // attached nowhere.
        getLayoutInflater().inflate(layoutResId, mContentFrame, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        // The search item's action view must be a support SearchView, because it is cast without a
        // check.
        mSearchView = (SearchView) searchMenuItem.getActionView();
        mSearchView.setOnQueryTextListener(listener);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The home button is passed to the drawer toggle, which opens or closes the drawer;
            // true is returned whatever the toggle reports.
            case android.R.id.home:
                mDrawerToggle.onOptionsItemSelected(item);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void openDetailsPage(Object object) {
        // A null object is ignored. Any other object must be a SearchListing, and its type is
        // compared without regard to case against place, artist, event, email and facebook. An
        // unknown type does nothing.
        if (object != null) {
            final SearchResultResponse.SearchList.SearchListing searchObject = (SearchResultResponse.SearchList.SearchListing) object;
            if (((SearchResultResponse.SearchList.SearchListing) object).getType().equalsIgnoreCase("place")) {
                // Progress is shown before each detail request and hidden in every callback of
                // that request.
                showProgress();
                searchListView.setVisibility(View.VISIBLE);
                // The place request also carries the logged-in user's id as a string, so an id of
                // 42 is sent as "42", along with the literal "details".
                ApiHandler.getSService().getPlaceDetail(searchObject.getId(), "" + LocalStorage.getInstance().getLoginUser().getLoginDetails().getId(), "details").enqueue(new ResponseCallBack<PlaceDetailResponse>(BaseToolBarActivity.this) {
                    @Override
                    public void onSuccess(Call<BaseResponse<PlaceDetailResponse>> call, BaseResponse<PlaceDetailResponse> response) {
                        hideProgress();
                        Intent intent = new Intent(BaseToolBarActivity.this, PlaceDetailActivity.class);
                        // The nested place detail object, not the whole result, goes to
                        // PlaceDetailActivity.
                        intent.putExtra(PLACE_DETAIL_SEARCH, response.getResult().getPlaceDetail());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(BaseResponse<PlaceDetailResponse> error) {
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
            if (((SearchResultResponse.SearchList.SearchListing) object).getType().equalsIgnoreCase("artist")) {
                showProgress();
                ApiHandler.getSService().getArtistDetail(searchObject.getId(), "details").enqueue(new ResponseCallBack<ArtistDetailResponse>(BaseToolBarActivity.this) {
                    @Override
                    public void onSuccess(Call<BaseResponse<ArtistDetailResponse>> call, BaseResponse<ArtistDetailResponse> response) {
                        hideProgress();
                        Intent intent = new Intent(BaseToolBarActivity.this, ArtistDetailActivity.class);
                        // Unlike the place and event branches, the artist branch passes the whole
                        // result object as the extra.
                        intent.putExtra(ARTIST_DETAIL_SEARCH, response.getResult());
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
            if (((SearchResultResponse.SearchList.SearchListing) object).getType().equalsIgnoreCase("event")) {
                showProgress();
                ApiHandler.getSService().getEventDetail(searchObject.getId(), "details").enqueue(new ResponseCallBack<EventDetailResponse>(BaseToolBarActivity.this) {
                    @Override
                    public void onSuccess(Call<BaseResponse<EventDetailResponse>> call, BaseResponse<EventDetailResponse> response) {
                        hideProgress();
                        Intent intent = new Intent(BaseToolBarActivity.this, EventDetailActivity.class);
                        intent.putExtra(EVENT_DETAIL_SEARCH, response.getResult().getEventDetail());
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
            // User results, whether email or Facebook accounts, open the profile screen directly
            // without a request; the id is passed as a string.
            if (((SearchResultResponse.SearchList.SearchListing) object).getType().equalsIgnoreCase("email")
                    || ((SearchResultResponse.SearchList.SearchListing) object).getType().equalsIgnoreCase("facebook")) {
                Intent intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra(USER_ID, "" + ((SearchResultResponse.SearchList.SearchListing) object).getId());
                startActivity(intent);
            }

        }
    }

    @Override
    public void filterPlaceList(Object object) {
        // The object must be the category as a String, since it is cast directly; the event and
        // artist versions below work the same way.
        Intent intent = new Intent(this, PlaceCategoriesActivity.class);
        intent.putExtra(PLACE_CATEGORY, (String) object);
        startActivity(intent);
    }

    @Override
    public void filterEventList(Object object) {
        Intent intent = new Intent(this, EventCategoriesActivity.class);
        intent.putExtra(EVENT_CATEGORY, (String) object);
        startActivity(intent);
    }

    @Override
    public void filterArtistList(Object object) {
        Intent intent = new Intent(this, ArtistCategoryActivity.class);
        intent.putExtra(ARTIST_CATEGORY, (String) object);
        startActivity(intent);
    }

    /**
     * Builds a plain-text send intent with a subject and body; BottomSheetHelper.shareAction turns
     * it into a sheet of apps that can take it.
     */
    private BottomSheet.Builder getShareAction() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "http://share.example");
        return BottomSheetHelper.shareAction(this, sendIntent);
    }

    /**
     * doInBackground does no work and its result is ignored. All the work happens in onPostExecute
     * on the main thread, which only queues an asynchronous Retrofit request.
     */
    private class LongOperation extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... params) {
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The count is reset to 0 on every run, before any answer arrives.
            mCount = new int[]{0};
            // Without a logged-in user no request is sent.
            if (LocalStorage.getInstance().getLoginUser() != null) {
                LocalStorage.getInstance().getLoginUser().getLoginDetails().getId();
                // A plain Retrofit Callback is used here rather than ResponseCallBack, so there is
                // no progress handling and a failure is ignored.
                ApiHandler.getSService().fetchFollowUsers(LocalStorage.getInstance().getLoginUser().getLoginDetails().getId()).enqueue(new Callback<BaseResponse<FollowerResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<FollowerResponse>> call, Response<BaseResponse<FollowerResponse>> response) {
                        // Only a "success" status, in any letter case, updates the count. An
                        // answer without a body changes nothing.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            mCount[0] = response.body().getResult().getCount();
                            // The dialog appears only when the server count differs from the
                            // stored one: with 5 stored and 7 returned, a dialog for 7 is shown,
                            // while 7 and 7 show nothing.
                            if (mCount[0] != LocalStorage.getInstance().getCount()) {
                                FollowerDialog followerDialog = FollowerDialog.newInstance(mCount[0]);
                                // The dialog is shown without a fragment tag.
                                followerDialog.show(getSupportFragmentManager(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<FollowerResponse>> call, Throwable t) {
                    }
                });
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can run only once.
     */
    public void callAsynchronousTask() {
        new LongOperation().execute();
    }


    @Override
    public void onClick(View v) {

        // Shows the clicked view's numeric id as a short toast.
        Toast.makeText(this, "" + v.getId(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks are needed, because the adapter exists only after the drawer request has
        // succeeded. Setting the adapter again makes the drawer rows redraw when the screen
        // returns.
        if (mListView != null) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                mListView.setAdapter(mAdapter);
            }
        }
    }
}
