/*
 * Shows a user's profile: the name, a following count and four lists (places, events, artists,
 * users) that share one RecyclerView. onCreate binds the views, builds the four adapters and calls
 * showUserDetails, which fetches the profile for the "user_id" extra or the logged-in user, fills
 * every adapter once and sums the count. Tab clicks only swap which filled adapter the list shows.
 * The follow text sends a follow request for the same id, and openDetailsPage turns a tapped item
 * into a detail fetch and its detail screen, or a new copy of this screen for another user.
 */
package store.sorted.developer.Sortedstreets;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import me.anwarshahriar.calligrapher.Calligrapher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.home.artist.ArtistDetailActivity;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.home.places.PlaceDetailActivity;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.UserDetailResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/**
 * Implements OpenDetailListener through openDetailsPage; each of the four adapters is given this
 * activity for both constructor arguments.
 */
public class UserProfileActivity extends BaseActivity implements OpenDetailListener {

    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.tv_following)
    TextView mTvFollowing;
    @Bind(R.id.tv_followers)
    TextView mTvFollowers;
    @Bind(R.id.btn_places)
    Button btnPlaces;
    @Bind(R.id.btn_events)
    Button btnEvents;
    @Bind(R.id.btn_users)
    Button btnUsers;
    @Bind(R.id.btn_artist)
    Button btnArtist;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerview;
    @Bind(R.id.tv_user_follow)
    TextView mTvUserFollow;
    private UserProfilePlacesAdapter mPlacesAdapter;
    private UserProfileEventAdapter mEventAdapter;
    private UserProfileArtistAdapter mArtistAdapter;
    private UserProfileUserAdapter mUserAdapter;
    /**
     * Total number of followed items across the four lists; it starts at 0, is only added to while
     * handling the profile response, and is then written to mTvFollowing.
     */
    private int mFollowingCount;
    /**
     * Profile being shown; set by showUserDetails and reused as the target of the follow request,
     * so it keeps its initial value only until showUserDetails has run.
     */
    String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first because ButterKnife.bind looks its views up in it, and the
        // button styling below needs the bound fields, which are null until bind runs.
        setContentView(R.layout.activity_user_profile);
        new Calligrapher(this).setFont(this, "Fonts/clanbook.ttf", true);
        ButterKnife.bind(this);
        // The starting look marks Places as the selected tab (red text on white) to match the
        // places adapter attached below; onClick(View) repeats the same colour scheme when tabs
        // change.
        btnPlaces.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        btnPlaces.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        btnArtist.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        btnArtist.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
        btnEvents.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        btnEvents.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // All four adapters exist up front so the profile response can fill each of them at once,
        // whichever tab is showing.
        mPlacesAdapter = new UserProfilePlacesAdapter(this, this);
        mEventAdapter = new UserProfileEventAdapter(this, this);
        mArtistAdapter = new UserProfileArtistAdapter(this, this);
        mUserAdapter = new UserProfileUserAdapter(this, this);
        mRecyclerview.setAdapter(mPlacesAdapter);
        // Called last, after the adapters exist, because its response adds items straight into
        // them.
        showUserDetails();
    }

    private void showUserDetails() {
        // A "user_id" extra selects another user's profile; without it the id falls back to the
        // logged-in user's id, so id 42 becomes "42" and the screen shows the user's own profile.
        if(getIntent()!=null) {
            id=getIntent().getStringExtra("user_id");
            if(id==null){
                id=""+LocalStorage.getInstance().getLoginUser().getLoginDetails().getId();
            }
        }
        // The progress indicator is hidden in both callbacks; an unusable answer is routed through
        // onFailure, which hides it as well.
        showProgress();
        ApiHandler.getSService().fetchUserDetails(id).enqueue(new Callback<BaseResponse<UserDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserDetailResponse>> call, Response<BaseResponse<UserDetailResponse>> response) {
                hideProgress();
                // A failure answer, or one without user details, is shown like a transport failure.
                if (response.body() == null || response.body().getResult() == null || response.body().getResult().getUser_details().isEmpty()) {
                    // Passing a null Throwable works because onFailure never reads it.
                    onFailure(call, null);
                    return;
                }
                // Only the first entry of user_details is used, for the upper-cased name and for
                // the self check below.
                mUserName.setText(response.body().getResult().getUser_details().get(0).getFirst_name().toUpperCase());
                // The follow text is hidden when the profile's id matches the logged-in id,
                // ignoring case, so one's own profile offers no follow action.
                if(response.body().getResult().getUser_details().get(0).getId().equalsIgnoreCase(""+LocalStorage.getInstance().getLoginUser().getLoginDetails().getId())) {
                    mTvUserFollow.setVisibility(View.GONE);
                }
                else {
                    mTvUserFollow.setVisibility(View.VISIBLE);
                }
                // Places, events and artists arrive as lists of lists; every item is added to its
                // adapter and each inner list's size goes into the count. Example: places
                // [[a,b,c],[d,e]] and events [[f,g,h,i]] give 5 + 4 = 9 before artists and users
                // are added.
                if(response.body().getResult().getPlace_list()!=null) {
                    for (List<UserDetailResponse.PlaceList> placeList : response.body().getResult().getPlace_list()) {
                        for (int i = 0; i < placeList.size(); i++) {
                          mPlacesAdapter.addPlaces(placeList.get(i));
                        }
                        mFollowingCount = mFollowingCount + placeList.size();
                    }
                }
                if(response.body().getResult().getEvent_list()!=null) {
                    for (List<UserDetailResponse.EventList> eventList : response.body().getResult().getEvent_list()) {
                        for (int i = 0; i < eventList.size(); i++) {
                            mEventAdapter.addEvents(eventList.get(i));
                        }
                        mFollowingCount = mFollowingCount + eventList.size();
                    }
                }
                if(response.body().getResult().getArtist_list()!=null) {
                    for (List<UserDetailResponse.ArtistList> artistList : response.body().getResult().getArtist_list()) {
                        for (int i = 0; i < artistList.size(); i++) {
                            mArtistAdapter.addArtists(artistList.get(i));
                        }
                        mFollowingCount = mFollowingCount + artistList.size();
                    }
                }
                // Users arrive as a flat list, so the whole list's size is added once; one user
                // with no artists takes the example above to 10.
                if(response.body().getResult().getUser_list()!=null) {
                    for (UserDetailResponse.UserList userList : response.body().getResult().getUser_list()) {

                        mUserAdapter.addUsers(userList);

                    }
                    mFollowingCount=mFollowingCount+response.body().getResult().getUser_list().size();
                }
                // Concatenating with "" turns the int into text; passing the int alone would
                // select the setText overload that reads it as a string resource ID.
                mTvFollowing.setText(mFollowingCount+"");
            }

            @Override
            public void onFailure(Call<BaseResponse<UserDetailResponse>> call, Throwable t) {
                hideProgress();
                // mTvFollowers only serves as the view from which Snackbar finds a parent layout
                // to show in.
                Snackbar.make(mTvFollowers, "Something went wrong.Please try again later....", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.btn_places, R.id.btn_events, R.id.btn_users,R.id.btn_artist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_places:
                btnPlaces.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
                btnPlaces.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                btnArtist.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnArtist.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnEvents.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnEvents.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnUsers.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnUsers.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                mRecyclerview.setAdapter(mPlacesAdapter);
                mPlacesAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_events:
                btnEvents.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
                btnEvents.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                btnArtist.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnArtist.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnPlaces.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnPlaces.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnUsers.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnUsers.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                mRecyclerview.setAdapter(mEventAdapter);
                mEventAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_users:
                btnUsers.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
                btnUsers.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                btnArtist.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnArtist.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnPlaces.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnPlaces.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnEvents.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnEvents.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                mRecyclerview.setAdapter(mUserAdapter);
                mUserAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_artist:
                btnArtist.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
                btnArtist.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                btnPlaces.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnPlaces.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnEvents.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnEvents.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                btnUsers.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                btnUsers.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
                mRecyclerview.setAdapter(mArtistAdapter);
                mArtistAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick(R.id.tv_user_follow)
    public void onClick() {
        showProgress();
        ApiHandler.getSService().followUser("user",LocalStorage.getInstance().getLoginUser().getLoginDetails().getId()+"",id,"no").enqueue(new Callback<BaseResponse<FollowResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FollowResponse>> call, Response<BaseResponse<FollowResponse>> response) {
                hideProgress();
                // A confirmation appears only on a "success" status. Any other status, or an
                // answer without a body, shows nothing.
                if(response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    Snackbar.make(mTvFollowers,R.string.request_sent, Snackbar.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<FollowResponse>> call, Throwable t) {
                hideProgress();
                // Unlike a non-success answer, which stays silent, a failed request shows the
                // retry message.
                Snackbar.make(mTvFollowers,R.string.try_again, Snackbar.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Both buttons only close the dialog, and setCancelable(false) keeps back presses or outside
     * taps from closing it.
     */
    private void showUserFollowDialog() {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        alertDialogBuilder.setIcon(R.drawable.owl_logo_black);
        alertDialogBuilder.setTitle(getString(R.string.follow_user));
        alertDialogBuilder.setMessage(getString(R.string.follow_user_confirm));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();

            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void openDetailsPage(Object object) {
        if(object != null) {
            UserDetailResponse.PlaceList placeList = null;
            UserDetailResponse.EventList eventList = null;
            UserDetailResponse.ArtistList artistList = null;
            UserDetailResponse.UserList userList = null;
            try {
                placeList = (UserDetailResponse.PlaceList) object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                eventList = (UserDetailResponse.EventList) object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                artistList = (UserDetailResponse.ArtistList) object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                userList = (UserDetailResponse.UserList) object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (placeList != null) {
                showProgress();
                // Place details are looked up with the place id, the logged-in user's id and
                // "details"; all four overridden hooks hide the progress indicator, and only
                // onSuccess opens PlaceDetailActivity with the nested place detail.
                ApiHandler.getSService().getPlaceDetail(placeList.getPf_place_id(), "" + LocalStorage.getInstance().getLoginUser().getLoginDetails().getId(), "details").enqueue(new ResponseCallBack<PlaceDetailResponse>(this) {

                    @Override
                    public void onSuccess(Call<BaseResponse<PlaceDetailResponse>> call, BaseResponse<PlaceDetailResponse> response) {
                        hideProgress();
                        Intent intent = new Intent(UserProfileActivity.this, PlaceDetailActivity.class);
                        intent.putExtra("place_detail_search", response.getResult().getPlaceDetail());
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
            if (eventList != null) {
                showProgress();
                // Events are fetched by the item's following id and open EventDetailActivity with
                // the nested event detail.
                ApiHandler.getSService().getEventDetail(eventList.getFollowing_id(), "details").enqueue(new ResponseCallBack<EventDetailResponse>(this) {

                    @Override
                    public void onSuccess(Call<BaseResponse<EventDetailResponse>> call, BaseResponse<EventDetailResponse> response) {
                        hideProgress();
                        Intent intent = new Intent(UserProfileActivity.this, EventDetailActivity.class);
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
            if (artistList != null) {
                showProgress();
                // Artists are fetched by artist id; unlike places and events, the whole result
                // object is passed to ArtistDetailActivity.
                ApiHandler.getSService().getArtistDetail(artistList.getAf_artist_id(), "details").enqueue(new ResponseCallBack<ArtistDetailResponse>(this) {

                    @Override
                    public void onSuccess(Call<BaseResponse<ArtistDetailResponse>> call, BaseResponse<ArtistDetailResponse> response) {
                        hideProgress();
                        Intent intent = new Intent(UserProfileActivity.this, ArtistDetailActivity.class);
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
            if (userList != null) {
               // Another user opens a fresh copy of this screen without a fetch here; the
               // "user_id" extra is what showUserDetails reads in that copy.
               Intent intent=new Intent(this,UserProfileActivity.class);
                intent.putExtra("user_id",userList.getFollowing_id());
                startActivity(intent);
            }
        }
    }
}
