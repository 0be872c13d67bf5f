/*
 * Drives the event, place and artist detail screens end to end against ApiServer. A test logs a
 * user in, opens HomeActivity on a pager page, waits until the page's list has enough rows, taps
 * one row and follows the intent it started into the detail screen. It then checks the shown
 * texts, the intents started by taps, the route drawn on the map and what the server stored.
 * Intents are taken one at a time with getNextStartedActivity, so every intent a screen starts has
 * to be taken before the next check, which is why some tests take one and ignore it. Location
 * comes from deviceAt before the screen opens, followed by answerLocationRequest once the screen
 * has asked.
 */
package store.sorted.developer.Sortedstreets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.categories.PlaceCategoriesActivity;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.home.artist.ArtistDetailActivity;
import store.sorted.developer.Sortedstreets.home.artist.WebViewActivity;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.home.places.PlaceDetailActivity;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;

/** Jobs 10, 11 and 12: the event, place and artist detail screens, opened from the HomeActivity pages. */
public class DetailJobsTest extends AppTestBase {

    /**
     * Kept in the order the screens request them, since answerLocationRequest compares the arrays
     * in order.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Kept so job 12 can go back to the same HomeActivity and tap another artist row.
     */
    private HomeActivity home;

    /** Logs alice in, opens HomeActivity on the given page and taps the given view of one row. */
    private <T extends Activity> T open(int page, int listId, int position, int viewId, Class<T> detail) throws Exception {
        storeLogin("alice", "secret1");
        home = launch(HomeActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.viewpager);
        // false switches to the page without smooth scrolling. The page's fragment has no view
        // until it is created, hence the wait below.
        pager.setCurrentItem(page, false);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        idleUntil(() -> fragment.getView() != null);
        return tapRow(home, fragment.getView().findViewById(listId), position, viewId, detail);
    }

    /** Taps the given view of one row and follows the screen it opens once the answer is in. */
    private static <T extends Activity> T tapRow(Activity from, RecyclerView list, int position, int viewId, Class<T> next) {
        // The row must exist first; for position 3 the adapter needs at least 4 items.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView only builds holders for rows on screen, so the row is scrolled into view
        // before its holder is looked up.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
        // peek leaves the intent in place, so follow can still take it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, next);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The intent a chooser offers. */
    private static Intent chosen(Intent chooser) {
        // The real intent is the one wrapped in the chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Answers the screen's request for the location permission as the user would. */
    private static void answerLocationRequest(Activity screen, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Also proves the screen asked for both location permissions before the answer is given.
        assertArrayEquals(LOCATION, asked.requestedPermissions);
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Permissions are granted only on allow, so later permission checks in the screen agree
        // with the answer passed below.
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        // Calls the screen's own result callback the way the system would, with the same answer
        // for both permissions.
        screen.onRequestPermissionsResult(asked.requestCode, LOCATION, new int[]{answer, answer});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map that the detail fragment's map view draws on. */
    private static GoogleMap map(FragmentActivity screen, int fragmentId) {
        Fragment detail = screen.getSupportFragmentManager().findFragmentById(fragmentId);
        // A one-element array because the lambda cannot assign a local; getMapAsync answers later,
        // hence the wait.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idleUntil(() -> map[0] != null);
        return map[0];
    }

    /** From the device at (19.0, 72.83) to Blue Owl Lounge: camera, markers, route line. */
    private static final String ROUTE = "camera lat/lng: (19.0,72.83) markers [lat/lng: (19.0,72.83), lat/lng: (19.0,72.8258)]"
            + " line [lat/lng: (19.0,72.83), lat/lng: (19.0,72.8258)]";

    /**
     * Joins the camera target, every marker's position and the points of the first polyline, so a
     * whole route can be compared with one string such as ROUTE.
     */
    private static String route(GoogleMap map) {
        return "camera " + map.getCameraTarget() + " markers "
                + map.getMarkers().stream().map(MarkerOptions::getPosition).collect(Collectors.toList())
                + " line " + map.getPolylines().get(0).getPoints();
    }

    @Test
    public void job10_eventDetailShowsEverythingAndActs() throws Exception {
        // Set before the screen opens, so its location request gets this position at once.
        deviceAt(19.0, 72.83);
        // Page 1 is the event list; row 3 is Jazz Night, opened by tapping its picture.
        EventDetailActivity detail = open(1, R.id.rv_event_list, 3, R.id.iv_image_view, EventDetailActivity.class);
        assertEquals("Jazz Night", text(detail, R.id.tv_event_name));
        // The event is dated today, shown as for example 05 Mar 2024.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy")), text(detail, R.id.tv_category));
        // The time and the word Onwards are separated by a tab.
        assertEquals("09:00 PM\tOnwards", text(detail, R.id.tv_time));
        assertEquals("Blue Owl Lounge", text(detail, R.id.tv_event_category));
        assertEquals("An evening of smooth jazz with The Brass Pilots.", text(detail, R.id.tv_event_details));
        assertEquals("12 Mill Compound, Senapati Bapat Marg, Lower Parel, Mumbai 400013", text(detail, R.id.tv_event_address));
        assertEquals("500", text(detail, R.id.tv_cost));
        assertEquals("9820000201", text(detail, R.id.tv_contact));
        assertEquals("Jazz", text(detail, R.id.tv_Music));
        assertEquals("Continental", text(detail, R.id.tv_food));

        // the screen asks for the location; once allowed, the map shows the route to the place
        answerLocationRequest(detail, true);
        // The map of the SupportMapFragment inside the event detail fragment.
        GoogleMap map = map(detail, R.id.fragment_event_detail);
        // The route is drawn only after the location has arrived, so the test waits for its
        // polyline.
        idleUntil(() -> map.getPolylines().size() == 1);
        assertEquals(ROUTE, route(map));
        tap(detail.findViewById(R.id.ll_directions));
        // saddr is the device's position and daddr the place's, the same two points as the route.
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=19.0,72.83&daddr=19.0,72.8258",
                chosen(started(detail)).getDataString());

        tap(detail.findViewById(R.id.share));
        assertTrue(chosen(started(detail)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey i found an event here: \nJazz Night,"));
        tap(detail.findViewById(R.id.share_email));
        assertEquals("message/rfc822", chosen(started(detail)).getType());
        tap(detail.findViewById(R.id.share_whatsapp));
        // This one is a plain intent, not a chooser.
        assertEquals("market://details?id=com.whatsapp", started(detail).getDataString());
        tap(detail.findViewById(R.id.tv_calender));
        Intent calendar = started(detail);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Jazz Night", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // 09:00 PM today in the device's time zone, as milliseconds since the epoch.
        assertEquals(LocalDate.now().atTime(21, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // until the midnight that ends the day, once
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // A single daily occurrence.
        assertEquals("FREQ=DAILY;COUNT=1", calendar.getStringExtra(CalendarContract.Events.RRULE));
        tap(detail.findViewById(R.id.makeCall));
        assertEquals("tel:9820000201", started(detail).getDataString());
        tap(detail.findViewById(R.id.im_going));
        assertEquals("Going On This Event", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job11_placeDetailShowsEverythingRatesAndActs() throws Exception {
        deviceAt(19.0, 72.83);
        PlaceDetailActivity detail = open(2, R.id.rv_place_list, 0, R.id.iv_image_view, PlaceDetailActivity.class);
        assertEquals("Blue Owl Lounge", text(detail, R.id.tv_event_name));
        assertEquals("Lower Parel, Mumbai", text(detail, R.id.tv_category));
        assertEquals("07:00 PM - ", text(detail, R.id.tv_open_time));
        assertEquals("01:30 AM", text(detail, R.id.tv_close_time));
        assertEquals("12 Mill Compound, Senapati Bapat Marg, Lower Parel, Mumbai 400013", text(detail, R.id.tv_place_address));
        assertEquals("02240000101", text(detail, R.id.tv_place_contact));
        assertEquals("Jazz, Lounge", text(detail, R.id.tv_place_Music));
        assertEquals("Continental", text(detail, R.id.tv_place_food));
        assertEquals("2000 for two", text(detail, R.id.tv_place_cost));
        // The average of alice's 4 and bob's 5: (4 + 5) / 2 = 4.5; the stars show alice's own
        // rating.
        assertEquals("4.5", text(detail, R.id.tv_rating));
        RatingBar stars = detail.findViewById(R.id.ratingBar);
        assertEquals(4f, stars.getRating(), 0f);

        // alice lowers her rating from 4 to 2: the average of 2 and bob's 5 shows
        stars.setRating(2f);
        // The new average shows only after the server has answered.
        idleUntil(() -> text(detail, R.id.tv_rating).equals("3.5"));
        assertEquals("3.5", text(detail, R.id.tv_rating));
        // Asks the server directly, to show the rating was stored and not only displayed.
        assertEquals("2", ApiHandler.getSService().getPlaceDetail("101", "1", "details").execute().body().getResult()
                .getPlaceDetail().getUser_rating());

        // the Events tab lists this place's events from the cached event list
        tap(detail.findViewById(R.id.tv_events));
        RecyclerView events = detail.findViewById(R.id.rv_event);
        assertEquals(View.VISIBLE, events.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_about_place).getVisibility());
        // Two of the events on that list take place here.
        assertEquals(2, events.getAdapter().getItemCount());
        tap(detail.findViewById(R.id.tv_about));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_about_place).getVisibility());
        assertEquals(View.GONE, events.getVisibility());

        // Answered only now; answerLocationRequest reads the last request, so the tab checks
        // before it do not matter.
        answerLocationRequest(detail, true);
        GoogleMap map = map(detail, R.id.fragment_place_detail_host);
        idleUntil(() -> map.getPolylines().size() == 1);
        assertEquals(ROUTE, route(map));
        tap(detail.findViewById(R.id.ll_directions));
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=19.0,72.83&daddr=19.0,72.8258",
                chosen(started(detail)).getDataString());

        tap(detail.findViewById(R.id.makeCall));
        assertEquals("tel:02240000101", started(detail).getDataString());
        tap(detail.findViewById(R.id.share));
        assertTrue(chosen(started(detail)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey i checked out at Blue Owl Lounge,"));
        tap(detail.findViewById(R.id.share_email));
        assertEquals("message/rfc822", chosen(started(detail)).getType());
        tap(detail.findViewById(R.id.share_whatsapp));
        assertEquals("market://details?id=com.whatsapp", started(detail).getDataString());
        tap(detail.findViewById(R.id.im_checkin));
        assertEquals("Check In ", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.im_like));
        assertEquals("Like This Place", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job12_artistDetailShowsArtistFollowsAndOpensLinks() throws Exception {
        // Page 5 is the artist list; row 1 is The Brass Pilots, opened by tapping its round
        // picture.
        ArtistDetailActivity detail = open(5, R.id.rv_artist_list, 1, R.id.circular_image, ArtistDetailActivity.class);
        assertEquals("The Brass Pilots", text(detail, R.id.tv_artist_name));
        assertEquals("A five-piece jazz and funk band.", text(detail, R.id.tv_info_artist));
        // picture hosts are off the loopback here, so the error picture shows
        ImageView picture = detail.findViewById(R.id.circular_image_artist);
        idleUntil(() -> picture.getDrawable() != null);
        // getCreatedFromResId shows which drawable resource the picture was made from.
        assertEquals(R.drawable.error, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_biography).getVisibility());

        tap(detail.findViewById(R.id.tv_events));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_recycler_view).getVisibility());
        RecyclerView events = detail.findViewById(R.id.rv_artist_event);
        assertEquals(1, events.getAdapter().getItemCount());

        // The snackbar appears only after the server has answered the follow.
        tap(detail.findViewById(R.id.bt_follow));
        idleUntil(() -> snackbar(detail) != null);
        assertEquals("You Are following this Artist Now", snackbar(detail));
        // A follow request sent straight to the server for the same artist answers that alice
        // already follows, which shows the tap was stored.
        assertEquals("You already follow The Brass Pilots",
                ApiHandler.getSService().follow("artist", "1", "302").execute().body().getResult().getFollowBean().getFollow());
        tap(detail.findViewById(R.id.bt_follow));
        // Checked straight after the tap, with no wait for the server.
        assertEquals("You Are unfollowing this Artist Now", snackbar(detail));

        tap(detail.findViewById(R.id.tv_sound_cloud));
        // The SoundCloud link opens in the app's own WebViewActivity, not an outside browser.
        WebViewActivity web = follow(detail, WebViewActivity.class);
        assertEquals("https://soundcloud.com/brass-pilots", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        tap(detail.findViewById(R.id.tv_mobile));
        assertEquals("tel:5550100100", started(detail).getDataString());
        tap(detail.findViewById(R.id.tv_email));
        // The email action shows a bottom sheet dialog instead of starting an activity.
        Dialog mail = ShadowDialog.getLatestDialog();
        assertTrue(mail instanceof BottomSheet);
        assertTrue(mail.isShowing());

        // a tap on each event row opens that event (DJ Nova has two)
        ArtistDetailActivity nova = tapRow(home, home.findViewById(R.id.rv_artist_list), 0, R.id.circular_image, ArtistDetailActivity.class);
        tap(nova.findViewById(R.id.tv_events));
        RecyclerView novaEvents = nova.findViewById(R.id.rv_artist_event);
        String[] names = {"Retro Bollywood Night", "Techno Takeover"};
        for (int i = 0; i < names.length; i++) {
            final int position = i;
            // Each event row must be bound before it can be tapped.
            idleUntil(() -> novaEvents.findViewHolderForAdapterPosition(position) != null);
            tap(novaEvents.findViewHolderForAdapterPosition(position).itemView);
            idleUntil(() -> shadowOf(nova).peekNextStartedActivity() != null);
            EventDetailActivity event = follow(nova, EventDetailActivity.class);
            assertEquals(names[i], text(event, R.id.tv_event_name));
            started(event); // its location request
        }
    }

    @Test
    public void eventOpenedWithAListItemGoesIntoTheCalendar() throws Exception {
        storeLogin("alice", "secret1");
        // Index 3 of the event list is Jazz Night, the same event as in job 10.
        EventListResponse.EventList.EventListing jazz = ApiHandler.getSService().getEventList("list").execute()
                .body().getResult().getEventList().getEventListing().get(3);
        // The listing is passed as the event_detail extra, the way a list item opens the screen,
        // instead of through a tapped row.
        EventDetailActivity detail = launch(EventDetailActivity.class, new Intent().putExtra("event_detail", jazz));
        assertEquals("Jazz Night", text(detail, R.id.tv_event_name));
        started(detail); // its location request
        tap(detail.findViewById(R.id.tv_calender));
        Intent calendar = started(detail);
        assertEquals("Jazz Night", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The begin time from the listing's time: 21:00 today.
        assertEquals(LocalDate.now().atTime(21, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void eventWithoutPhoneDialsTheFallbackAndDirectionsWithoutLocationStartOver() throws Exception {
        // Pottery Workshop has no phone
        EventDetailActivity detail = open(1, R.id.rv_event_list, 0, R.id.iv_image_view, EventDetailActivity.class);
        // Row 0 of the event page.
        assertEquals("Pottery Workshop", text(detail, R.id.tv_event_name));
        tap(detail.findViewById(R.id.makeCall));
        // With no phone on the event, the dialled number is the app's fallback.
        assertEquals("tel:5550100123", started(detail).getDataString());

        // no location yet: directions start the screen over, which asks again
        tap(detail.findViewById(R.id.ll_directions));
        // Without a location, the directions tap finishes this screen and starts it again.
        assertTrue(detail.isFinishing());
        EventDetailActivity again = follow(detail, EventDetailActivity.class);
        assertEquals("Pottery Workshop", text(again, R.id.tv_event_name));
        // Denying the permission finishes the restarted screen as well.
        answerLocationRequest(again, false);
        assertTrue(again.isFinishing());
    }

    @Test
    public void placeWithoutCachedEventsShowsNoDataAndAsksToTurnLocationOn() throws Exception {
        storeLogin("alice", "secret1");
        // Granted up front so no permission request is shown; location itself is switched off
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        // a drawer category first: no event list is cached yet, and location is off
        PlaceCategoriesActivity cafes = launch(PlaceCategoriesActivity.class, new Intent().putExtra("place_category", "cafes"));
        PlaceDetailActivity detail = tapRow(cafes, cafes.findViewById(R.id.rv_place_list), 0, R.id.iv_image_view, PlaceDetailActivity.class);
        assertEquals("Harbour Cafe", text(detail, R.id.tv_event_name));
        // The place has no ratings yet.
        assertEquals("Not Yet Rated", text(detail, R.id.tv_rating));
        tap(detail.findViewById(R.id.tv_events));
        // With no event list kept, the no-data view shows instead of the list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_datano).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rv_event).getVisibility());

        // The last AlertDialog shown is the one asking to turn location on; reduce keeps the last
        // match.
        AlertDialog turnOn = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog)
                .reduce((first, last) -> last).get();
        tap(turnOn.getButton(DialogInterface.BUTTON_POSITIVE));
        // Started for a result, so the answer can be handed back to the screen below.
        Intent settings = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(location).setLocationEnabled(true);
        deviceAt(19.0, 72.83);
        // With location on and the device placed, RESULT_OK lets the screen fetch the location and
        // draw the route to Harbour Cafe.
        shadowOf(detail).receiveResult(settings, Activity.RESULT_OK, null);
        GoogleMap map = map(detail, R.id.fragment_place_detail_host);
        idleUntil(() -> map.getPolylines().size() == 1);
        assertEquals("camera lat/lng: (19.0,72.83) markers [lat/lng: (19.0,72.83), lat/lng: (18.9237,72.8318)]"
                + " line [lat/lng: (19.0,72.83), lat/lng: (18.9237,72.8318)]", route(map));
    }

    /** Opens the screen, acts on it and closes it while the server holds the answer, then lets the answer in. */
    private <T extends Activity> void leaveBeforeTheAnswer(Class<T> type, Intent intent, Consumer<T> act) {
        // Built without the looper idling that launch does, so no queued work runs before the
        // action.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // The server holds its answer while this lock is held, so the screen is paused, stopped
        // and destroyed before any answer comes back.
        synchronized (server) {
            act.accept(screen.get());
            screen.pause().stop().destroy();
        }
        // Then about half a second of idling lets the held answers reach the destroyed screen.
        long later = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > later);
    }

    /**
     * Asserts nothing: it passes as long as the late follow and rating answers throw nothing.
     */
    @Test
    public void followAndRatingAnswersAfterTheScreenClosed() throws Exception {
        storeLogin("alice", "secret1");
        // The artist and the place are fetched straight from the server and passed as the search
        // extras the screens read.
        ArtistDetailResponse pilots = ApiHandler.getSService().getArtistDetail("302", "details").execute().body().getResult();
        leaveBeforeTheAnswer(ArtistDetailActivity.class, new Intent().putExtra("artist_detail_search", pilots),
                artist -> tap(artist.findViewById(R.id.bt_follow)));
        PlaceDetailResponse.PlaceDetail owl = ApiHandler.getSService().getPlaceDetail("101", "1", "details").execute()
                .body().getResult().getPlaceDetail();
        leaveBeforeTheAnswer(PlaceDetailActivity.class, new Intent().putExtra("place_detail_search", owl),
                place -> ((RatingBar) place.findViewById(R.id.ratingBar)).setRating(2f));
    }
}
