/*
 * Shows one event's details. For a search result that has a place id, it also fetches the device
 * location, draws a driving route on a child map and offers directions in an external app.
 * onCreateView binds the views, reads the intent extras and fills the text fields. Location then
 * arrives through LocationController callbacks in onLocationReceived, which stores origin and
 * destination and asks the map fragment for onMapReady; that method requests directions, whose
 * result reaches onDirectionSuccess. mLocation, mOrigin, mDestination and googleMap carry the
 * state along this chain, so routing and the route drawing only work once it has progressed. The
 * click handlers start calendar, share, dial and directions intents.
 */
package store.sorted.developer.Sortedstreets.home.event;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;
import store.sorted.developer.Sortedstreets.utils.LocationController;

/**
 * Detail screen for one event. Data comes from the host activity's intent, either as a list item
 * ("event_detail") or as a search result ("event_detail_search"). Only the search result feeds
 * location, map, directions, phone and the share text in msg; the calendar takes either.
 */
public class EventDetailFragment extends BaseFragment implements LocationController.Callbacks, DirectionCallback, OnMapReadyCallback {

    /**
     * Request code used when asking for both location permissions, and checked again in
     * onRequestPermissionsResult to recognise the answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 201;
    /**
     * Filled from the "event_detail" extra in onCreateView. setCalendar reads it only when
     * mEventDetailSearch is null.
     */
    private EventListResponse.EventList.EventListing mEventDetail;
    /**
     * Filled from the "event_detail_search" extra. Location, map and routing code read it without
     * a null check, because the location fetch starts only when this field is set.
     */
    private EventDetailResponse.EventDetail mEventDetailSearch;
    /**
     * Summary text built by setDetailSearch. It stays null when the screen was opened from a list
     * item.
     */
    private String msg;
    @Bind(R.id.ll_calendar)
    LinearLayout ll_calendar;
    @Bind(R.id.ll_map)
    LinearLayout ll_map;
    /**
     * date and time hold the formatted strings shown on screen and are reused in msg. number is
     * the phone for the dial button and is set only by setDetailSearch.
     */
    private String date, time, number;
    @Bind(R.id.iv_image_view)
    ImageView mIvImageView;
    @Bind(R.id.tv_event_name)
    TextView mTvEventName;
    @Bind(R.id.tv_category)
    TextView mTvCategory;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_event_category)
    TextView mTvEventCategory;
    @Bind(R.id.ll_details)
    LinearLayout llDetails;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.tv_event_details)
    TextView mTvEventDetails;
    @Bind(R.id.tv_event_address)
    TextView mTvEventAddress;
    @Bind(R.id.ll_directions)
    LinearLayout llDirections;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.tv_cost)
    TextView mTvCost;
    @Bind(R.id.tv_Music)
    TextView mTvMusic;
    @Bind(R.id.tv_food)
    TextView mTvFood;
    @Bind(R.id.btn_enroute)
    TextView btnEnroute;
    @Bind(R.id.tv_calender)
    ImageView tvCalender;
    @Bind(R.id.share_facebook)
    ImageView shareFacebook;
    @Bind(R.id.share_whatsapp)
    ImageView shareWhatsapp;
    @Bind(R.id.share_gplus)
    ImageView shareGplus;
    @Bind(R.id.share_email)
    ImageView shareEmail;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.makeCall)
    LinearLayout makeCall;
    private View mView;
    private LocationManager mLocationManager;
    /**
     * Location delivered by LocationController. routing treats null as "not fetched yet" and
     * restarts the activity.
     */
    private Location mLocation;
    private String mProvider;
    /**
     * The two route endpoints are set together in onLocationReceived, then read by onMapReady and
     * onDirectionSuccess.
     */
    private LatLng mDestination, mOrigin;
    /**
     * Created anew on each press of the Facebook share button. onActivityResult forwards results
     * to it only after that first press.
     */
    private CallbackManager callbackManager;
    /**
     * Stored by onMapReady before the route request starts, so it is already set when
     * onDirectionSuccess draws on it.
     */
    private GoogleMap googleMap;
    /**
     * Passed to GoogleDirection.withServerKey for the route request.
     */
    private String serverKey = "YOUR_DIRECTIONS_SERVER_KEY";
    /**
     * Camera target, a copy of mOrigin's coordinates.
     */
    private LatLng camera;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_event, container, false);
        // Binding has to come before setDetail and setDetailSearch, because both write into the
        // bound views.
        ButterKnife.bind(this, view);
        mView = view;
        // The "IDEvent" log lines are numbered 1 to 7 in the order load, search detail, location
        // request, location received, map ready, directions and click, so the log shows how far
        // the chain got.
        Log.d("IDEvent", "1");
        // Both extras are read. When both are present, setDetailSearch runs second and its values
        // overwrite the shared views.
        if (getActivity().getIntent() != null) {
            mEventDetail = getActivity().getIntent().getParcelableExtra("event_detail");
            mEventDetailSearch = getActivity().getIntent().getParcelableExtra("event_detail_search");

            if (mEventDetail != null)
                setDetail(mEventDetail);
            if (mEventDetailSearch != null)
                setDetailSearch(mEventDetailSearch);
        }


        // Both permissions must already be granted. Otherwise they are requested, and the location
        // fetch moves to onRequestPermissionsResult. Without a search result and its place id no
        // fetch starts, so the map and directions stay empty.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (mEventDetailSearch != null && mEventDetailSearch.getPlace_id() != null) {
                LocationController.getInstance(getActivity()).getLocation(this);
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
        }
        return view;
    }


    private void setDetailSearch(EventDetailResponse.EventDetail detailSearch) {
        Log.d("IDEvent", "2");
        // Only the first gallery image is shown, and get(0) requires a non-empty image list. A
        // null image name loads just the gallery folder path, and the error drawable appears if
        // that load fails.
        if (detailSearch.getImageNameArray().get(0).getImage()
                != null) {
            // thumbnail(1f) asks for the thumbnail at the full size of the image.
            Glide.with(this)
                    .load("http://app.example/admin/Event_Gallery/" + detailSearch.getImageNameArray().get(0).getImage())
                    .error(R.drawable.newerror)
                    .thumbnail(1f)
                    .into(mIvImageView);
        } else {
            Glide.with(this)
                    .load("http://app.example/admin/Event_Gallery/" )
                    .error(R.drawable.newerror)
                    .thumbnail(1f)
                    .into(mIvImageView);
        }
        mTvEventName.setText(detailSearch.getEventName());
        // date and time are kept in fields because msg repeats them below.
        date = AppUtils.getFormattedDate(detailSearch.getEventDate());
        mTvCategory.setText(date);
        // The converted start time is followed by a tab and "Onwards", so a converted value X is
        // shown as "X\tOnwards".
        time = String.format("%s\tOnwards", AppUtils.convert24FormatTime(detailSearch.getEventStartTime()));
        mTvTime.setText(time);


        mTvEventDetails.setText(detailSearch.getEventDescription());
        mTvEventAddress.setText(detailSearch.getLong_address());
        mTvEventCategory.setText(detailSearch.getEventLocation());
        mTvCost.setText(detailSearch.getCost());
        mTvContact.setText(detailSearch.getPhone());
        // A null here, an empty string or the text "null" makes the dial handler use its fallback
        // number.
        number = detailSearch.getPhone();
        mTvMusic.setText(detailSearch.getMusic());
        mTvFood.setText(detailSearch.getCuisine());
        // msg is read only by the generic share button; the other share buttons send fixed text.
        msg = "Hey i found an event here: \n" + detailSearch.getEventName() + "," +
                "\n " + date + "," +
                "\n " + time + "," +
                "\n " + detailSearch.getEventLocation() + "," +
                "\n " + detailSearch.getLong_address() +
                ".\n Download the app to know more about the most sought after events and venues in your city. http://app.example";
        Log.d("Share msg", msg);
    }

    /**
     * Fills only image, name, date, time, description and category. number, msg and the location
     * stay unset, so dialing the event, the summary share and directions depend on the search
     * extra.
     */
    private void setDetail(EventListResponse.EventList.EventListing mEventDetail) {
        // getGalleryImages is appended to the gallery path as it is, without the null check used
        // for search results.
        Glide.with(this)
                .load("http://app.example/admin/Event_Gallery/" + mEventDetail.getGalleryImages())
                .error(R.drawable.newerror)
                .thumbnail(1f)
                .into(mIvImageView);
        mTvEventName.setText(mEventDetail.getEventName());
        mTvCategory.setText(AppUtils.getFormattedDate(mEventDetail.getEventDate()));
        mTvTime.setText(String.format("%s\tOnward", AppUtils.convert24FormatTime(mEventDetail.getEventStartTime())));
        mTvEventDetails.setText(mEventDetail.getEventDescription());
        mTvEventCategory.setText(mEventDetail.getCategory());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder once the view tree is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ll_directions)
    public void routing() {

        // With no location yet, the activity is finished and restarted with the same intent. The
        // new instance rereads the extras and tries the location fetch again in onCreateView.
        if (mLocation == null) {
            getActivity().finish();
            startActivity(getActivity().getIntent());
        } else {
            // A zero device latitude or zero event coordinate counts as unknown, and the click
            // then does nothing. For example, an event at latitude 0.0 opens nothing.
            if (mLocation.getLatitude() != 0.0d && mEventDetailSearch.getLatitude() != 0.0d && mEventDetailSearch.getLongitude() != 0.0d) {
                Log.d("latitude", mEventDetailSearch.getLatitude() + "." + mEventDetailSearch.getLongitude());
                // The query carries the device position as saddr and the event as daddr, each as
                // latitude,longitude. The chooser lets the user pick which app opens the map.
                String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + mLocation.getLatitude() + "," + mLocation.getLongitude() + "&daddr="
                        + mEventDetailSearch.getLatitude() + "," + mEventDetailSearch.getLongitude();
                startActivity(Intent.createChooser(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)), "Select an application"));
            }
        }
    }

    /**
     * Opens a calendar insert screen for the event, from the search result, or from the list item
     * when the screen was opened with one. The event date must match yyyy-[m]m-[d]d, or
     * java.sql.Date.valueOf throws IllegalArgumentException. The end time is the midnight that
     * ends that date in the default time zone; for example, "2017-03-04" ends at 00:00 local on
     * 5 March. The begin time comes from AppUtils.getMilliSeconds.
     */
    public void setCalendar() {
        // The search result takes priority when both extras exist, matching the overwrite order in
        // onCreateView.
        boolean search = mEventDetailSearch != null;
        String eventDate = search ? mEventDetailSearch.getEventDate() : mEventDetail.getEventDate();
        java.sql.Date date = java.sql.Date.valueOf(eventDate);
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.DATE, 1);
        final Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(CalendarContract.Events.CONTENT_URI);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra(CalendarContract.Events.TITLE, search ? mEventDetailSearch.getEventName() : mEventDetail.getEventName());
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, search ? mEventDetailSearch.getEventLocation() : mEventDetail.getEventLocation());
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, search ? mEventDetailSearch.getEventDescription() : mEventDetail.getEventDescription());
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        // The begin time is built from the same eventDate string as the end time, so both are
        // anchored to one day.
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, AppUtils.getMilliSeconds(search ? mEventDetailSearch.getEventStartTime() : mEventDetail.getEventStartTime(), eventDate));
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cal.getTimeInMillis());
        calIntent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        calIntent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // The entry occurs once.
        calIntent.putExtra(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=1");
        startActivity(calIntent);
    }

    @Override
    public void onLocationRequested() {
        Log.d("IDEvent", "3");
        showLoadingDialog(getActivity(), getString(R.string.please_wait_location_fetch));
    }

    @Override
    public void onLocationReceived(Location location) {
        Log.d("IDEvent", "4");
        dismissLoadingDialog();
        // getActivity is null once the fragment is detached, and the location is then dropped.
        if (getActivity() != null) {
            mLocation = location;
            mOrigin = new LatLng(location.getLatitude(), location.getLongitude());
            mDestination = new LatLng(mEventDetailSearch.getLatitude(), mEventDetailSearch.getLongitude());
            // R.id.map must be a SupportMapFragment inside this fragment's own layout, since it is
            // looked up through the child manager. getMapAsync later calls onMapReady on this
            // fragment.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onError() {
        dismissLoadingDialog();
    }

    @Override
    public void onLocationDisabled() {
        dismissLoadingDialog();
        showLocationSettingsDialog();
    }

    @Override
    public void onProviderEnabled() {
        dismissLoadingDialog();

    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        Log.d("IDEvent", "6 " + direction.getStatus());
        if (direction.isOK()) {
            Log.d("IDEvent", "6A " + mOrigin.toString() + " & " + mDestination.toString());
            googleMap.addMarker(new MarkerOptions().position(mOrigin));
            googleMap.addMarker(new MarkerOptions().position(mDestination));
            // Only route 0, leg 0 is drawn. With one origin, one destination and no waypoints, a
            // route has a single leg.
            Route route = direction.getRouteList().get(0);
            Leg leg = route.getLegList().get(0);
            ArrayList<LatLng> directionPositionList = leg.getDirectionPoint();
            PolylineOptions polylineOptions = DirectionConverter.createPolyline(getActivity(), directionPositionList, 5, Color.RED);
            googleMap.addPolyline(polylineOptions);
        }
    }

    @Override
    public void onDirectionFailure(Throwable t) {

        Log.d("ID", "Snackbar Event");
        Snackbar.make(mIvImageView, t.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d("IDEvent", "5 " + mOrigin.toString() + " & " + mDestination.toString());
        if (mOrigin != null) {
            camera = new LatLng(mOrigin.latitude, mOrigin.longitude);
            this.googleMap = googleMap;
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(camera, 13));
            GoogleDirection.withServerKey(serverKey)
                    .from(mOrigin)
                    .to(mDestination)
                    .transportMode(TransportMode.DRIVING)
                    .execute(this);
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the user must choose OK, which
     * opens the location settings with request code 1000, or Cancel.
     */
    private void showLocationSettingsDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(getString(R.string.enable_location));
            alertDialogBuilder.setMessage(getString(R.string.location_message));
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(viewIntent, 1000);
                }
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the location settings screen
        if (requestCode == 1000) {
            showLoadingDialog(getActivity(), getString(R.string.please_wait_location_fetch));
            LocationController.getInstance(getActivity()).getLocation(this);
        }
        // Other results, including the share dialog's, go to the callback manager once the share
        // button has created it.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Both entries must be granted, in the order requested, fine then coarse. Any
                // denial, or an empty result, finishes the activity.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (mEventDetailSearch != null && mEventDetailSearch.getPlace_id() != null) {
                        LocationController.getInstance(getActivity()).getLocation(this);
                    }
                } else {
                    getActivity().finish();
                }
                break;
        }
    }

    @OnClick({R.id.im_going, R.id.ll_calendar, R.id.tv_calender, R.id.share, R.id.share_facebook, R.id.share_whatsapp
            , R.id.share_gplus, R.id.share_email})
    public void onClick(View view) {
        Log.d("IDEvent", "7");
        switch (view.getId()) {
            case R.id.im_going:
                Toast.makeText(getActivity(), "Going On This Event", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_calendar:
                setCalendar();
                break;
            case R.id.tv_calender:
                setCalendar();
                break;
            case R.id.share:
                // Sends msg, so the text is the event summary only when a search result was shown.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(i, "Share via"));
                break;
            case R.id.share_facebook:
                // Each press creates a new callback manager and replaces the previous one, which
                // onActivityResult forwards to.
                callbackManager = CallbackManager.Factory.create();
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.d(this.getClass().getSimpleName(), "shared successfully");
                    }

                    @Override
                    public void onCancel() {
                        Log.d(this.getClass().getSimpleName(), "sharing cancelled");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d(this.getClass().getSimpleName(), "sharing error");
                    }
                });
                // The link dialog opens only when the share dialog can show link content;
                // otherwise the press ends after registering the callback.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                            .setImageUrl(Uri.parse("http://app.example/admin/owl_logo_black.png"))
                            .setContentTitle("City Events")
                            .setContentDescription(
                                    "Download the app to know more about the most sought after events and venues in your city.")
                            .setContentUrl(Uri.parse("http://app.example/"))
                            .build();
                    shareDialog.show(shareLinkContent);
                }
                break;
            case R.id.share_whatsapp:

                // Targets one messaging package with fixed text. If the package has a launch
                // intent, the send intent is resolved and started only when the resolved activity
                // is exported. If the package is not installed, a market intent opens its store
                // page instead.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "City Events\tDownload the app to know more about the most sought after events and venues in your city.\thttp://app.example");
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                PackageManager pm = getActivity().getPackageManager();
                if (pm.getLaunchIntentForPackage("com.whatsapp") != null) {
                    ActivityInfo activityInfo = sendIntent.resolveActivityInfo(
                            pm, sendIntent.getFlags());
                    if (activityInfo.exported) {
                        startActivity(sendIntent);
                    }
                } else {
                    Intent marketIntent = new Intent();
                    marketIntent.setData(Uri
                            .parse("market://details?id=com.whatsapp"));
                    startActivity(marketIntent);
                }

                break;
            case R.id.share_gplus:
                Uri uri2 = Uri.parse("android.resource://com.example.developer.cityevents/drawable/g_plus");//returns the uri for our image
                // Plain-text share restricted to one package. No stream is attached, so only the
                // text is sent.
                Intent shareIntent = ShareCompat.IntentBuilder.from(getActivity())
                        .setType("text/plain")
                        .setText("City Events \nhttp://app.example/admin/owl_logo_black.pngDownload the app to know more about the most sought after events and venues in your city.")
                        .setStream(null)
                        .getIntent()

                        .setPackage("com.google.android.apps.plus");
                startActivity(shareIntent);

                break;
            case R.id.share_email:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The message/rfc822 type limits the chooser to mail apps. The subject and body
                // are fixed, not specific to the event.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "City Events");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Download the app to know more about the most sought after events and venues in your city.\thttp://app.example");
                startActivity(Intent.createChooser(emailIntent, "Send mail using..."));
                break;

        }

    }


    @OnClick(R.id.makeCall)
    public void onClick() {
        if (number != null && !number.isEmpty() && !number.equals("null")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + number));
            startActivity(callIntent);
        } else {
            // no contact number for this event, dial the fallback number
            String n="5550100123";
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + n));
            startActivity(callIntent);
        }
    }
}
