/*
 * Shows an artist's profile from an ArtistDetailResponse passed in the host activity's intent: it
 * fills the header and biography views and lists the artist's events through
 * ArtistEventListAdapter. Taps arrive at onClick, which switches between the biography and events
 * panes, toggles follow state, or opens the SoundCloud value, a call or an email. The fragment is
 * itself the adapter's OpenDetailListener, so row taps come back to openDetailsPage. Following and
 * opening an event go through ApiHandler requests whose callbacks may run after the view is
 * unbound, so they check view fields or isAdded before touching the UI.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

public class ArtistDetailsFragment extends BaseFragment implements OpenDetailListener {

    @Bind(R.id.circular_image_artist)
    CircularImageView mCircularImageArtist;
    @Bind(R.id.tv_artist_name)
    TextView mTvArtistName;
    @Bind(R.id.tv_followers)
    TextView mTvFollowers;
    @Bind(R.id.tv_biography)
    Button mTvBiography;
    @Bind(R.id.tv_events)
    Button mTvEvents;
    @Bind(R.id.tv_info_artist)
    TextView mTvInfoArtist;
    @Bind(R.id.tv_sound_cloud)
    TextView mTvSoundCloud;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.ll_biography)
    LinearLayout mLlBiography;
    @Bind(R.id.rv_artist_event)
    RecyclerView mRvArtistEvent;
    @Bind(R.id.ll_recycler_view)
    LinearLayout mLlRecyclerView;
    @Bind(R.id.bt_follow)
    Button mIvFollow;
    /**
     * Intent extra key under which the SoundCloud value is passed to WebViewActivity.
     */
    public static final String LINK = "link";

    /**
     * Set only in onCreateView from the intent extra and null if that extra is absent; the sound
     * cloud click and followUser read it again for the link and the artist id.
     */
    private ArtistDetailResponse mArtistDetailSearch;
    // 0 = not following, 1 = following
    private int flag = 0;

    /**
     * Created only when the intent carries artist details; otherwise it stays null.
     */
    private ArtistEventListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_artist, container, false);
        // Binding has to happen before any bound view is touched below; onDestroyView undoes it.
        ButterKnife.bind(this, view);

        // Whether or not details arrive, the screen opens on the biography pane with the event
        // list hidden.
        if (getActivity().getIntent() != null) {
            mArtistDetailSearch = getActivity().getIntent().getParcelableExtra("artist_detail_search");
            if (mArtistDetailSearch != null) {
                setDetailSearch(mArtistDetailSearch);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRvArtistEvent.setLayoutManager(layoutManager);
                mAdapter = new ArtistEventListAdapter(getActivity(), this);
                mRvArtistEvent.setAdapter(mAdapter);
                // A null or empty event list leaves the adapter empty. Each addEvent call
                // refreshes the whole list, so five events cause five refreshes.
                if (mArtistDetailSearch.getArtistEvent() != null && mArtistDetailSearch.getArtistEvent().size() != 0) {
                    for (ArtistDetailResponse.ArtistEvent response : mArtistDetailSearch.getArtistEvent()) {
                        mAdapter.addEvent(response);
                    }
                }

            }
            mLlBiography.setVisibility(View.VISIBLE);
            mLlRecyclerView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Fills the header and biography from the nested ArtistDetail. The picture is loaded by
     * appending its file name to a fixed server path, with the error drawable shown if loading
     * fails. thumbnail(1.0F) asks for a thumbnail at full size.
     */
    private void setDetailSearch(ArtistDetailResponse artistDetailSearch) {
        ArtistDetailResponse.ArtistDetail artistDetail = artistDetailSearch.getArtistDetail();
        mTvArtistName.setText(artistDetail.getArtistName());
        Glide.with(this)
                .load("http://artistsite.example/admin/Artist_Picture/" + artistDetail.getArtistPicture())
                .error(R.drawable.error)
                .thumbnail(1.0F)
                .into(mCircularImageArtist);
        mTvInfoArtist.setText(artistDetail.getArtistInfo());
        mTvSoundCloud.setText(artistDetail.getArtistSoundcloud());
        // Phone, email and follower count are fixed strings, not values from the response; the
        // mobile and email taps read these texts back.
        mTvMobile.setText("5550100100");
        mTvEmail.setText("contact@mail.example");
        mTvFollowers.setText("5K Followers");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Requests still in flight may answer after this, which is why
        // their callbacks check for null views or isAdded.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bt_follow, R.id.tv_biography, R.id.tv_events, R.id.tv_sound_cloud, R.id.tv_email, R.id.tv_mobile})
    public void onClick(View view) {
        switch (view.getId()) {
            // Example: the first tap with flag 0 sets flag to 1, colours the button and sends the
            // request; the next tap sets flag to 0, whitens the button and hides the progress at
            // once.
            case R.id.bt_follow:
                showProgress();
                if (flag == 0) {
                    // flag flips and the button is recoloured before the request answers; an
                    // error or failure answer flips them back. The unfollow branch changes only
                    // local state and sends no request.
                    flag = 1;
                    followUser();
                    mIvFollow.setBackgroundResource(R.color.followe_btn_color);
                } else {
                    flag = 0;
                    mIvFollow.setBackgroundColor(Color.WHITE);
                    Snackbar.make(mTvArtistName, "You Are unfollowing this Artist Now", Snackbar.LENGTH_SHORT).show();
                    hideProgress();
                }
                break;
            // Biography and events share one area, and each branch shows one container and hides
            // the other.
            case R.id.tv_biography:
                mLlBiography.setVisibility(View.VISIBLE);
                mLlRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.tv_events:
                mLlBiography.setVisibility(View.GONE);
                mLlRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sound_cloud:
                // Passes the SoundCloud value from the response rather than the displayed text,
                // though setDetailSearch fills both from the same field.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(LINK, mArtistDetailSearch.getArtistDetail().getArtistSoundcloud());
                startActivity(intent);
                break;
            case R.id.tv_mobile:
                // Uses the number as currently displayed, so whatever mTvMobile shows is what
                // callNumber receives.
                AppUtils.callNumber(getActivity(), mTvMobile.getText().toString());
                break;
            case R.id.tv_email:
                // The shown email text is handed to sendMail, and title, limit and show are
                // chained on what it returns.
                AppUtils.sendMail(getActivity(), mTvEmail.getText().toString()).title(R.string.send_mail).limit(R.integer.no_limit).show();
                break;
        }
    }

    private void followUser() {
        // Sends the literal type "artist", the logged-in user's id converted to a string, and the
        // artist id. getLoginUser must return a logged-in user here.
        ApiHandler.getSService().follow("artist", "" + LocalStorage.getInstance().getLoginUser().getLoginDetails().getId(), mArtistDetailSearch.getArtistDetail().getArtistId()).enqueue(new ResponseCallBack<FollowResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<FollowResponse>> call, BaseResponse<FollowResponse> response) {
                // Every callback hides the progress shown in onClick, so the spinner goes away on
                // success, error, failure and retry alike. Only success shows a message, while the
                // view is there; error and failure put the button back to follow.
                hideProgress();
                if (mTvArtistName != null) {
                    Snackbar.make(mTvArtistName, "You Are following this Artist Now", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(BaseResponse<FollowResponse> error) {
                hideProgress();
                notFollowing();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                notFollowing();
            }

            @Override
            public void onRetry(Call<BaseResponse<FollowResponse>> call) {
                hideProgress();
            }
        });
    }

    /**
     * Puts flag and button back to not following, for a follow the server did not record.
     */
    private void notFollowing() {
        flag = 0;
        // The button may already be unbound when a late answer arrives, so it is recoloured only
        // if present, while flag is reset regardless.
        if (mIvFollow != null) {
            mIvFollow.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * object must be an ArtistDetailResponse.ArtistEvent, as the event rows hand in; any other type
     * throws ClassCastException at the cast.
     */
    @Override
    public void openDetailsPage(Object object) {
        // Progress shows until a callback hides it, and each of the four callbacks does.
        showProgress();
        ApiHandler.getSService().getEventDetail(((ArtistDetailResponse.ArtistEvent) object).getEventId(), "details").enqueue(new ResponseCallBack<EventDetailResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventDetailResponse>> call, BaseResponse<EventDetailResponse> response) {
                hideProgress();
                // A screen closed before the answer came opens nothing.
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                // getResult is used without a null check, so a success answer must carry a result.
                intent.putExtra("event_detail_search", response.getResult().getEventDetail());
                startActivity(intent);
            }

            @Override
            public void onError(BaseResponse<EventDetailResponse> error) {
                // Errors, failures and retries only clear the progress; no message is shown and
                // nothing opens.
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
