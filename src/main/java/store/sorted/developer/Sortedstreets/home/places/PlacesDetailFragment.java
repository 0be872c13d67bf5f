/*
 * Shows one venue's detail screen: it fills the views from the place object in the host activity's
 * intent, lists that place's events from the cached event list, lets the user rate the place, and
 * offers sharing and directions. Once location permission is granted, a LocationController fetch
 * runs; the received location sets origin and destination, the map is requested, and onMapReady
 * asks GoogleDirection for a driving route that onDirectionSuccess draws. Rating changes and event
 * taps go to the server through ApiHandler, with ResponseCallBack handlers that hide the progress
 * indicator on every outcome. The place object, the share text and the events flag are set during
 * onCreateView and read later by click handlers and callbacks.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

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
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceRating;
import store.sorted.developer.Sortedstreets.models.response.PlacesResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;
import store.sorted.developer.Sortedstreets.utils.FacebookAuthListener;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;
import store.sorted.developer.Sortedstreets.utils.LocationController;

/**
 * Registers itself as the map, directions, location, event-list and Facebook-auth callback, so
 * each of those flows returns into the methods below.
 */
public class PlacesDetailFragment extends BaseFragment implements OnMapReadyCallback, DirectionCallback, LocationController.Callbacks, OpenDetailListener, FacebookAuthListener {

    /**
     * The annotated fields are filled by ButterKnife.bind in onCreateView and set to null by
     * ButterKnife.unbind in onDestroyView; they stay non-private so the binder can write them.
     */
    @Bind(R.id.iv_image_view)
    ImageView mIvImageView;
    @Bind(R.id.tv_event_name)
    TextView mTvEventName;
    @Bind(R.id.tv_category)
    TextView mTvCategory;
    @Bind(R.id.ll_details)
    LinearLayout llDetails;
    @Bind(R.id.makeCall)
    LinearLayout llmakeCall;
    @Bind(R.id.tv_place_Music)
    TextView mTvPlaceMusic;
    @Bind(R.id.tv_place_address)
    TextView mTvPlaceAddress;
    @Bind(R.id.tv_place_contact)
    TextView mTvPlaceContact;
    @Bind(R.id.tv_place_food)
    TextView mTvPlaceFood;
    @Bind(R.id.tv_rating)
    TextView mTvRating;
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;
    @Bind(R.id.tv_about)
    Button mBtnAbout;
    @Bind(R.id.tv_events)
    Button mBtnEvents;
    @Bind(R.id.ll_about_place)
    LinearLayout llAboutPlace;
    @Bind(R.id.rv_event)
    RecyclerView rvEvent;
    @Bind(R.id.tv_open_time)
    TextView mTvOpenTime;
    @Bind(R.id.tv_close_time)
    TextView mTvCloseTime;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.tv_place_cost)
    TextView tvPlaceCost;

    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.datano)
    ImageView datano;
    @Bind(R.id.ll_datano)
    LinearLayout ll_datano;
    private PlacesResponse.PlaceList.PlaceListing mPlaceDetail;
    /**
     * The place shown, read from the activity intent extra place_detail_search. setDetailSearch,
     * the event filter, the rating call, directions and the dial action all read it.
     */
    private PlaceDetailResponse.PlaceDetail mPlaceDetailSearch;


    /**
     * Share text built at the end of setDetailSearch; it stays null when no place came in the
     * intent.
     */
    private String msg;
    private String mProvider;
    private Location mLocation;

    private LocationManager mLocationManager;

    /**
     * Request code for the location permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 201;
    private GoogleMap googleMap;
    /**
     * Set together in onLocationReceived before the map is requested, because onMapReady and
     * onDirectionSuccess read both of them.
     */
    private LatLng mOrigin;
    private LatLng mDestination;
    private String serverKey = "YOUR_GOOGLE_DIRECTIONS_SERVER_KEY";

    /**
     * Becomes 1 once at least one cached event belongs to this place and otherwise stays 0; the
     * Events tab uses it to choose between the list and the empty view.
     */
    private int check = 0;
    private CallbackManager callbackManager;
    private LoginManager manager;
    private LocalStorage localmethods;
    /**
     * Records the last step around the location settings dialog: 1 after the user chooses to open
     * settings, 2 after Cancel or when location is reported disabled.
     */
    private int c = 1;
    private LatLng camera;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must follow inflation and come before any access to a bound field below.
        View view = inflater.inflate(R.layout.fragment_place_detail, container, false);
        ButterKnife.bind(this, view);
        Log.d("ID Place","1");

        // With no extra, mPlaceDetailSearch stays null and the views keep their layout values.
        if (getActivity().getIntent() != null) {
            mPlaceDetailSearch = getActivity().getIntent().getParcelableExtra("place_detail_search");
            if (mPlaceDetailSearch != null) {
                setDetailSearch(mPlaceDetailSearch);
            }
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvEvent.setLayoutManager(mLinearLayoutManager);

        // The adapter receives this fragment as its OpenDetailListener, so a tapped event comes
        // back through openDetailsPage.
        EventListingAdapter eventListingAdapter = new EventListingAdapter(getActivity(),this);
        rvEvent.setAdapter(eventListingAdapter);

        Log.d("ID Place","2");

        if (LocalStorage.getInstance() != null
                && LocalStorage.getInstance().getEventList() != null
                && LocalStorage.getInstance().getEventList().size() > 0) {
            for (EventListResponse.EventList.EventListing mEventListing : LocalStorage.getInstance().getEventList()) {
                Log.d("ABC", "Abc5 " + mEventListing.getPlaceId()+"."+mEventListing.getEventId()+"."+mPlaceDetailSearch.getPlaceId());
                // Keeps only cached events that have both ids and whose place id equals this
                // place's id, ignoring case; for example, place id "12" keeps events with place id
                // "12". Each match is appended and the adapter is refreshed.
                if (mEventListing.getPlaceId() !=null && mEventListing.getEventId()!=null && mEventListing.getPlaceId().equalsIgnoreCase(mPlaceDetailSearch.getPlaceId())) {
                    check = 1;
                    Log.d("placeID",""+mEventListing.getPlaceId()+"."+mEventListing.getEventId()+"."+mPlaceDetailSearch.getPlaceId());
                    eventListingAdapter.addEvent(mEventListing);
                    eventListingAdapter.notifyDataSetChanged();
                }
                }
            }


        // Location is fetched only when both fine and coarse are granted. The fragment asks, so
        // the answer reaches this fragment's onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The outcome arrives through the LocationController.Callbacks methods implemented
            // below.
            LocationController.getInstance(getActivity()).getLocation(this);
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST_CODE);
        }
                // Attached after setDetailSearch has set the starting rating, so that value is not
                // posted. Each later change, whether or not the user made it, posts the new
                // rating.
                mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
          showProgress();

          ratingBar.getNumStars();
          // Posts the logged-in user's id, the place id parsed as an int and the new star value,
          // for example 3.5 for three and a half stars.
          ApiHandler.getSService().setRating(LocalStorage.getInstance().getLoginUser().getLoginDetails().getId(),Integer.parseInt(mPlaceDetailSearch.getPlaceId()),rating)
                  .enqueue(new ResponseCallBack<PlaceRating>(getActivity()) {
                      @Override
                      public void onSuccess(Call<BaseResponse<PlaceRating>> call, BaseResponse<PlaceRating> result) {
                          hideProgress();
                          // An answer that comes after the view is gone shows nothing.
                          if (mTvRating == null) {
                              return;
                          }
                          // Only the first data item is read; its average replaces the shown
                          // rating.
                          PlaceRating.PlaceRate placeRate = result.getResult().getData().get(0);

                          if (placeRate.getAverage() == null) {

                              mTvRating.setText("Not Yet Rated");
                          }
                              else{
                              // Formatted to one decimal, for example average "3.75" shows as
                              // "3.8" and "4" as "4.0".
                              mTvRating.setText(String.format("%.1f",Double.parseDouble(placeRate.getAverage())));

                          }

                      }

                      @Override
                      public void onError(BaseResponse<PlaceRating> result) {
                          hideProgress();
                      }

                      @Override
                      public void onFailure(Throwable t) {
                          hideProgress();
                      }

                      @Override
                      public void onRetry(Call<BaseResponse<PlaceRating>> call) {
                          hideProgress();
                      }
                  });

      }
  });




        return view;
    }



    /**
     * Fills every detail view from the place, wires the call row, shows the average rating and
     * builds the share text. It runs before the rating listener is attached.
     */
    private void setDetailSearch(final PlaceDetailResponse.PlaceDetail mPlaceDetailSearch) {
        Log.d("ID Place","3");

        // Only the first gallery image is loaded, appended to the gallery base URL. Without images
        // the bare base URL is loaded, and Glide shows the error drawable if a load fails.
        if (mPlaceDetailSearch.getImages() != null) {

            Glide.with(this)
                    .load("http://venuefinder.example/admin/Places_Gallery/" + mPlaceDetailSearch.getImages().get(0).getImage())
                    .error(R.drawable.newerror)
                    .thumbnail(1f)
                    .into(mIvImageView);
        } else

        {
            Glide.with(this)
                    .load("http://venuefinder.example/admin/Places_Gallery/")
                    .error(R.drawable.newerror)
                    .thumbnail(1f)
                    .into(mIvImageView);

        }



        mTvEventName.setText(mPlaceDetailSearch.getPlaceName());
        mTvCategory.setText(mPlaceDetailSearch.getPlaceAddress());
        Log.d("IDPlaceAddress", String.valueOf(mPlaceDetailSearch.getPlaceAddress()));
        // The open time carries a trailing dash so the open and close views read as one range.
        mTvOpenTime.setText(AppUtils.convert24FormatTime(mPlaceDetailSearch.getOpenTime()) + " - ");
        mTvCloseTime.setText(AppUtils.convert24FormatTime(mPlaceDetailSearch.getCloseTime()));
        mTvPlaceMusic.setText(mPlaceDetailSearch.getMusic());
        mTvPlaceAddress.setText(mPlaceDetailSearch.getPlace_long_address());
        mTvPlaceContact.setText(mPlaceDetailSearch.getContact());

        mTvPlaceFood.setText(mPlaceDetailSearch.getCuisine());
        tvPlaceCost.setText(mPlaceDetailSearch.getCost());

        Log.d("ID Rating", String.valueOf(mPlaceDetailSearch.getUser_rating()));
        // user_rating must hold a whole number for Integer.parseInt; for example "4" gives 4.0
        // stars, and null gives 0.
        mRatingBar.setRating((float) (mPlaceDetailSearch.getUser_rating() != null ? Integer.parseInt(mPlaceDetailSearch.getUser_rating()) : 0.0));

        // The dial action runs only when the contact string is non-empty.
        llmakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPlaceDetailSearch.getContact().length() != 0) {
                    Log.d("IDPlaceContact", mPlaceDetailSearch.getContact());
                    callNumber();
                }
            }
        });

        // Only an average of exactly "0" shows Not Yet Rated. Any other value is formatted to one
        // decimal, so "0.0" shows as "0.0" and "4.25" as "4.3".
        if (mPlaceDetailSearch.getAverage().equalsIgnoreCase("0")) {
            mTvRating.setText("Not Yet Rated");
        } else {

            mTvRating.setText(String.format("%.1f", Double.parseDouble(mPlaceDetailSearch.getAverage())));
        }

        // Built once here and reused unchanged each time the share row is pressed.
        msg = "Hey i checked out at " + mPlaceDetailSearch.getPlaceName() + "," +"\n "+ mPlaceDetailSearch.getPlace_long_address() +"," +"\n "+ mPlaceDetailSearch.getContact()+".\n Download the app to know more about the most sought after events and venues in your city. http://venuefinder.example";
        Log.d("Share msg", msg);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so it places no call and needs
     * no call permission.
     */
    private void callNumber() {

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + mPlaceDetailSearch.getContact()));

        Log.d("ID Place","4");
        startActivity(callIntent);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why later async callbacks check a view or
        // isAdded before touching the screen.
        ButterKnife.unbind(this);
        Log.d("ID Place","5");
    }

    /**
     * Called by GoogleDirection after the request in onMapReady. googleMap was stored there before
     * the request started, so it is set here.
     */
    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        Log.d("ID Place","6"+direction.getStatus());

        // Only an OK status draws anything: a marker at each end and a polyline of width 5 in red
        // through the first leg of the first route.
        if (direction.isOK()) {
            Log.d("ID Place","6A");
            googleMap.addMarker(new MarkerOptions().position(mOrigin));
            googleMap.addMarker(new MarkerOptions().position(mDestination));

            Route route = direction.getRouteList().get(0);
            Leg leg = route.getLegList().get(0);

            ArrayList<LatLng> directionPositionList = leg.getDirectionPoint();
            PolylineOptions polylineOptions = DirectionConverter.createPolyline(getActivity(), directionPositionList, 5, Color.RED);
            googleMap.addPolyline(polylineOptions);
        }
    }

    @Override
    public void onDirectionFailure(Throwable t) {
        Log.d("ID Place","7 ");
        // The failure message is shown on a Snackbar anchored to the image view.
        Snackbar.make(mIvImageView, t.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * mOrigin is already set here, because the map is only requested from onLocationReceived.
     * camera keeps the origin as the point the map animates to.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d("ID Place","8");
         camera = new LatLng(mOrigin.latitude, mOrigin.longitude);
        this.googleMap = googleMap;
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(camera, 13));
        // Starts an asynchronous driving-route request from the user to the place; the answer
        // arrives in onDirectionSuccess or onDirectionFailure.
        GoogleDirection.withServerKey(serverKey)
                .from(mOrigin)
                .to(mDestination)
                .transportMode("driving")
                .execute(this);
    }

    /**
     * Bound to the directions row. Without a location yet, it finishes the activity and starts it
     * again with the same intent, which reruns the whole location flow.
     */
    @OnClick(R.id.ll_directions)
    public void onClick() {

        Log.d("ID Place","9");
        if (mLocation == null) {
            getActivity().finish();
            startActivity(getActivity().getIntent());
        } else {

            // Builds a maps URL with the user's position as source and the place as destination,
            // for example saddr=1.5,2.5&daddr=3.0,4.0, and lets the user pick which app opens it.
            String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + mLocation.getLatitude() + "," + mLocation.getLongitude() + "&daddr=" + mPlaceDetailSearch.getLatitude() + "," + mPlaceDetailSearch.getLongitude();
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), "Select an application"));
        }

    }

    /**
     * Receives the answer to the permission prompt made in onCreateView.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("ID Place","10");
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Both location permissions were granted, so the fetch starts just as
                    // onCreateView would have started it.
                    LocationController.getInstance(getActivity()).getLocation(this);

                } else {

                    // Any denial, or an empty result, closes the screen.
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Serves two callers: the location settings screen under code 1000, and the Facebook share
     * dialog through callbackManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("ID Place","11");
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the code used in showLocationSettingsDialog. On return from settings it shows
        // the loading dialog and fetches again, whatever the user changed there.
        if (requestCode == 1000) {
            showLoadingDialog(getActivity(), getString(R.string.please_wait_location_fetch));
            LocationController.getInstance(getActivity()).getLocation(this);

        }

        // callbackManager exists only after the Facebook share button has been pressed; before
        // that nothing is forwarded.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shown from onLocationDisabled. The getActivity check skips the dialog once the fragment is
     * detached.
     */
    private void showLocationSettingsDialog() {
        Log.d("ID Place","12");
        if (getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(getString(R.string.enable_location));
            alertDialogBuilder.setMessage(getString(R.string.location_message));
            // Not cancelable, so the user must choose OK or Cancel.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            c = 1;
                            Intent viewIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Returns under request code 1000, which restarts the location fetch.
                            startActivityForResult(viewIntent, 1000);

                        }
                    });

            // Cancel only closes the dialog. No fetch is retried, so the map is never requested.
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            c = 2;
                            dialog.cancel();
                        }
                    });


            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    /**
     * The fetch has started; the loading dialog stays up until a later callback dismisses it.
     */
    @Override
    public void onLocationRequested() {
        Log.d("ID Place","13");

        showLoadingDialog(getActivity(), getString(R.string.please_wait_location_fetch));
    }

    /**
     * Each end of the fetch dismisses the loading dialog first. The location is used only while
     * attached: it becomes the route origin, the place's coordinates become the destination, and
     * then the map is requested, which leads to onMapReady.
     */
    @Override
    public void onLocationReceived(Location location) {
        dismissLoadingDialog();
        Log.d("ID Place","14");
        if (getActivity() != null) {
            mLocation = location;
            mOrigin = new LatLng(location.getLatitude(), location.getLongitude());
            mDestination = new LatLng(mPlaceDetailSearch.getLatitude(), mPlaceDetailSearch.getLongitude());
            // The map fragment is looked up in the child fragment manager, so it has to be
            // declared inside this fragment's own layout.
            SupportMapFragment fragmentById = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            fragmentById.getMapAsync(this);

        }
    }

    /**
     * A failed fetch only closes the loading dialog; the origin stays unset and no map is
     * requested.
     */
    @Override
    public void onError() {
        Log.d("ID Place","15");
        dismissLoadingDialog();
    }

    /**
     * Location services are off, so this closes the loading dialog and asks the user to enable
     * them.
     */
    @Override
    public void onLocationDisabled() {
        Log.d("ID Place","16");

        dismissLoadingDialog();
        c = 2;
        showLocationSettingsDialog();
    }

    /**
     * Only dismisses the dialog; the fetch is not restarted here.
     */
    @Override
    public void onProviderEnabled() {
        Log.d("ID Place","17");
        dismissLoadingDialog();

    }

    /**
     * Neither Facebook auth callback does anything here.
     */
    @Override
    public void onTokenReceive(AccessToken accessToken) {

    }

    @Override
    public void onFacebookAuthFailure(String errorMessage) {

    }



    /**
     * Called by EventListingAdapter with the tapped item. It is cast without a check, so it must
     * be an EventListing.
     */
    @Override
    public void openDetailsPage(Object object) {
        showProgress();
        Log.d("ID Place","18");
        // Fetches the event's details and, on success, opens EventDetailActivity with them under
        // the extra event_detail_search.
        ApiHandler.getSService().getEventDetail(((EventListResponse.EventList.EventListing) object).getEventId(), "details").enqueue(new ResponseCallBack<EventDetailResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<EventDetailResponse>> call, BaseResponse<EventDetailResponse> result) {
                hideProgress();
                // A screen closed before the answer came opens nothing.
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                intent.putExtra("event_detail_search", result.getResult().getEventDetail());
                startActivity(intent);


            }

            @Override
            public void onError(BaseResponse<EventDetailResponse> result) {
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
     * Bound to nine views and dispatched by the clicked view's id; ll_directions goes to the
     * no-argument onClick instead.
     */
    @OnClick({R.id.tv_events, R.id.share_facebook, R.id.share_whatsapp, R.id.share_gplus, R.id.share_email, R.id.im_checkin, R.id.im_like, R.id.tv_about, R.id.share})
    public void onClick(View view) {
        Log.d("ID Place","19");

        switch (view.getId()) {
            // About tab: hides the events list and the empty view, shows the about section, and
            // swaps the tab colours so About is black with white text.
            case R.id.tv_about:
                rvEvent.setVisibility(View.GONE);
                ll_datano.setVisibility(View.GONE);
                llAboutPlace.setVisibility(View.VISIBLE);
                mBtnAbout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                mBtnAbout.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                mBtnEvents.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tab_color));
                mBtnEvents.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));

                break;
            case R.id.tv_events:
                llAboutPlace.setVisibility(View.GONE);
                // check decides which events view appears: 0 shows the empty-state layout, 1 shows
                // the list.
                if (check == 0) {
                    ll_datano.setVisibility(View.VISIBLE);
                    rvEvent.setVisibility(View.GONE);
                } else {
                    ll_datano.setVisibility(View.GONE);
                    rvEvent.setVisibility(View.VISIBLE);
                }

                mBtnEvents.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                mBtnEvents.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                mBtnAbout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tab_color));
                mBtnAbout.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                break;
            // Plain-text share of msg through the system chooser.
            case R.id.share:

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(i, "Share via"));

                break;
            case R.id.share_facebook:
                // Each press creates a new CallbackManager that replaces the old one, and
                // onActivityResult forwards to whichever is current.
                callbackManager = CallbackManager.Factory.create();

                ShareDialog shareDialog = new ShareDialog(this);

                // this part is optional
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.d(getClass().getSimpleName(), "shared successfully");
                    }

                    @Override
                    public void onCancel() {
                        Log.d(getClass().getSimpleName(), "sharing cancelled");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d(getClass().getSimpleName(), "sharing error");
                    }
                });

                // The link is shown only when the dialog can show link content; otherwise the
                // press does nothing.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setImageUrl(Uri.parse("http://venuefinder.example/admin/owl_logo_black.png"))
                            .setContentTitle("Venue Finder")
                            .setContentDescription(
                                    "Download the app to know more about the most sought after events and venues in your city.")
                            .setContentUrl(Uri.parse("http://venuefinder.example"))
                            .build();
                    shareDialog.show(linkContent);
                }

                break;
            // Sends fixed text to one messaging app package. If that package has a launch intent,
            // the send starts only when its receiving activity is exported; if it has none, a
            // market details link for the package is opened.
            case R.id.share_whatsapp:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Venue Finder"+"\t"+"Download the app to know more about the most sought after events and venues in your city."+"\t"+"http://venuefinder.example");
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                PackageManager pm = getActivity().getPackageManager();
                Intent mWhatsApp = pm.getLaunchIntentForPackage("com.whatsapp");
                if (mWhatsApp != null) {
                    ActivityInfo ai = sendIntent.resolveActivityInfo(pm, sendIntent.getFlags());
                    if (ai.exported){
                        startActivity(sendIntent);
                    }
                }
                else { // No Whatsapp
                    Intent i1 = new Intent();
                    i1.setData(Uri.parse("market://details?id=com.whatsapp"));
                    startActivity(i1);
                }



                break;
            case R.id.share_gplus:

                Uri uri = Uri.parse("android.resource://com.example.developer.sortedstreets/drawable/g_plus");
                // A plain-text share aimed at a single app package; the text joins the title, a
                // logo URL and the tagline.
                Intent shareIntent = ShareCompat.IntentBuilder.from(getActivity())
                        .setType("text/plain")
                        .setText("Venue Finder "+"\n"+"http://venuefinder.example/admin/owl_logo_black.png"+"Download the app to know more about the most sought after events and venues in your city.")
                        .setStream(null)
                        .getIntent()
                        .setPackage("com.google.android.apps.plus");
                startActivity(shareIntent);

                break;
            case R.id.share_email:

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // message/rfc822 narrows the chooser to apps that accept email messages, and the
                // chosen app starts in a new task.
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Venue Finder");
                emailIntent.putExtra(Intent.EXTRA_TEXT , "Download the app to know more about the most sought after events and venues in your city."+"\t"+"http://venuefinder.example");

                startActivity(Intent.createChooser(emailIntent, "Send mail using..."));

                break;
            // Check-in and like only show a toast; neither contacts the server.
            case R.id.im_checkin:

                Toast.makeText(getActivity(), "Check In ",Toast.LENGTH_SHORT).show();

                break;
            case R.id.im_like:

                Toast.makeText(getActivity(), "Like This Place", Toast.LENGTH_SHORT).show();

                break;
        }

    }



    /**
     * Decodes the logo drawable into a Bitmap and wraps it in a SharePhoto with a caption.
     */
    private void sharePhotoToFacebook() {

        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.owl_logo_black);

        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setBitmap(image)
                .setCaption("Give me my codez or I will ... you know, do that thing you don't like!")
                .build();
    }


        /**
         * Inserts the bitmap into the device's image MediaStore under the title Title and returns
         * a Uri parsed from the path that call gives back. The JPEG compression at quality 100
         * writes only to an in-memory buffer.
         */
        public Uri getImageUri (Bitmap inImage){
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }




    /**
     * Posts a check-in off the main thread. The two constructor strings become the uid and pid
     * form fields, and onPostExecute shows the server's reply as a toast.
     */
    private class CheckIn extends AsyncTask<String, Void, Void>
        {
             private  String senduseremail,userpassword;
            private String response;

         public CheckIn(String senduseremail,String userpassword){
             this.senduseremail = senduseremail;
             this.userpassword=userpassword;

         }



                       @Override
                       protected void onPreExecute()
                       {
                       }

                       /**
                        * Runs on a worker thread; any exception is logged, and response then stays
                        * null.
                        */
                       @Override
                       protected Void doInBackground(String... urls)
                       {


                              try
                             {
                            response = sendPost(senduseremail,userpassword);
                         }
                             catch (Exception e)
                               {
                             Log.e("Exception ", "" + e.getStackTrace().toString());
                         }

                         return null;

                     }

                     /**
                      * Runs on the main thread after the post ends. The reply must be JSON with an
                      * int status: 1 shows its message string, any other value shows Not check in,
                      * and a parse failure is only logged.
                      */
                     @Override
                       protected void onPostExecute(Void unused)
                     {


                       try
                     {
                                    JSONObject _object = new JSONObject(response);
                          if (_object.getInt("status") == 1)
                                {
                                  String user_name = _object.getString("message");
                                  Toast.makeText(getActivity(),""+user_name,Toast.LENGTH_SHORT).show();
                              }
                             else
                             {

                                 Toast.makeText(getActivity(),"Not check in",Toast.LENGTH_SHORT).show();

                            }

                      }
                        catch (Exception e)
                       {
                             Log.e("Exception ", "" + e.getLocalizedMessage().toString());
                      }
             }

            /**
             * Sends a form-style POST and returns the whole response body as one string.
             */
            private String sendPost(String senduseremail , String userpassword) throws Exception
             {


                String url = "http://venuefinder.example/API/checkin.php";
                URL obj = new URL(url);
                   HttpURLConnection con = (HttpURLConnection) obj.openConnection();


                    con.setRequestMethod("POST");

                    con.setRequestProperty("Accept-Language", "en-US,en;q=0.5");

                       // For example, arguments "7" and "42" give uid=7&pid=42; the values are
                       // inserted as they are.
                       String urlParameters = "uid=" + senduseremail + "&pid="+userpassword;



                        // setDoOutput has to come before getOutputStream so the request body can
                        // be written.
                        con.setDoOutput(true);
                       DataOutputStream wr = new DataOutputStream(con.getOutputStream());
                      wr.writeBytes(urlParameters);
                      wr.flush();
                     wr.close();

                   // Waits for the server's reply. On an error status, getInputStream below
                   // throws, and the exception reaches the catch in doInBackground.
                   int responseCode = con.getResponseCode();
                      System.out.println("\nSending 'POST' request to URL : " + url);
                      System.out.println("Post parameters : " + urlParameters);
                    System.out.println("Response Code : " + responseCode);

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(con.getInputStream()));
                    String inputLine;
                    StringBuffer response = new StringBuffer();

                     // Lines are joined without separators, so a two-line body of "{" and "}"
                     // becomes "{}".
                     while ((inputLine = in.readLine()) != null)
                     {
                      response.append(inputLine);
                      }
                       in.close();

                     return response.toString();
             }

         }
}
