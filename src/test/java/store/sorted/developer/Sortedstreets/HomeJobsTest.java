/*
 * Drives HomeActivity under Robolectric for a user whose login is already stored, covering the
 * pager pages, the drawer's category rows, the floating near-by buttons and the back button. Each
 * private helper changes the UI, for example by switching page or scrolling to a row, and then
 * idles the main looper until the asynchronous result is there, so assertions never read a
 * half-filled list. Two tests hold the server's monitor while they act, so the server's answer
 * cannot arrive yet. This lets them leave or destroy a screen while its wait dialog is still
 * showing, and then check that the late answer still dismisses the dialog.
 */
package store.sorted.developer.Sortedstreets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.sorted.developer.Sortedstreets.categories.ArtistCategoryActivity;
import store.sorted.developer.Sortedstreets.categories.EventCategoriesActivity;
import store.sorted.developer.Sortedstreets.categories.PlaceCategoriesActivity;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.home.artist.ArtistDetailActivity;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.home.places.PlaceDetailActivity;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/** Jobs 7, 8, 9, 13, 14 and 22: the HomeActivity pages, the drawer categories, the near-by buttons and back. */
public class HomeJobsTest extends AppTestBase {

    /**
     * These are the two location permissions in the order the screens request them. allowWhenAsked
     * compares the request with this array element by element, so changing the order would fail
     * those checks.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Stores alice's credentials before the launch so HomeActivity starts logged in. Every test in
     * this class calls this before it touches the home screen.
     */
    private HomeActivity home() throws Exception {
        storeLogin("alice", "secret1");
        return launch(HomeActivity.class, new Intent());
    }

    /** Shows the given page and hands back its root view. */
    private static View page(HomeActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Passing false skips the smooth-scroll animation, so the page change takes effect at
        // once.
        pager.setCurrentItem(index, false);
        // The fragment's view is null until the pager has created that page, so the loop idles
        // until it exists.
        idleUntil(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The view of one row, scrolled into place. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter holds at least position + 1 items, because scrolling to a row
        // that does not exist yet would leave no view holder to find.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout, and the view holder appears once the looper has
        // run that layout.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the given view in every row, top to bottom. */
    private static List<String> texts(RecyclerView list, int id) {
        // Lets any pending layout finish first, such as the one after a filter tap swaps the list
        // contents, so the item count read below is the settled one.
        idleUntil(() -> !list.isLayoutRequested());
        List<String> texts = new ArrayList<>();
        // Each row is scrolled into view through row(), so rows below the visible area are read as
        // well. For example, all eight events are read, not just those on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    private static String text(View root, int id) {
        // This throws a ClassCastException if the id is not a TextView, and a NullPointerException
        // if root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void job7_homeGridCellsOpenTheirGroups() throws Exception {
        HomeActivity home = home();
        RecyclerView grid = page(home, 0).findViewById(R.id.recycleList);
        // The home grid has six cells, and the expected names below fix their order.
        idleUntil(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("Live Music", "Comedy", "Workshops", "Party Hotspots", "Fine Dining", "Chill Spots"),
                texts(grid, R.id.name));

        // Cell 1 (Comedy) starts EventCategoriesActivity with the extra id = 5, whose list holds
        // two events.
        tap(row(grid, 1));
        EventCategoriesActivity events = follow(home, EventCategoriesActivity.class);
        assertEquals(5, events.getIntent().getIntExtra("id", -1));
        RecyclerView eventList = events.findViewById(R.id.rv_event_list);
        idleUntil(() -> eventList.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Stand-up Saturday", "Open Mic Comedy"), texts(eventList, R.id.tv_event_name));

        // Cell 4 (Fine Dining) starts the place screen with its group under the extra place_id
        // (2), not under id.
        tap(row(grid, 4));
        PlaceCategoriesActivity places = follow(home, PlaceCategoriesActivity.class);
        assertEquals(2, places.getIntent().getIntExtra("place_id", -1));
        RecyclerView placeList = places.findViewById(R.id.rv_place_list);
        idleUntil(() -> placeList.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Spice Canteen"), texts(placeList, R.id.tv_event_name));
    }

    @Test
    public void job8_eventsTabFiltersCachesAndOpensDetail() throws Exception {
        // the device's clock shows the day the server calls today
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        HomeActivity home = home();
        View events = page(home, 1);
        RecyclerView list = events.findViewById(R.id.rv_event_list);
        // The events tab first shows all eight events and also puts the same eight into
        // LocalStorage's event list.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        assertEquals("Pottery Workshop", text(row(list, 0), R.id.tv_event_name));
        assertEquals(8, LocalStorage.getInstance().getEventList().size());

        // Today filters the list down to two events in the order shown. nodata stays GONE because
        // the filtered list is not empty.
        tap(events.findViewById(R.id.tv_today));
        assertEquals(Arrays.asList("Stand-up Saturday", "Jazz Night"), texts(list, R.id.tv_event_name));
        assertEquals(View.GONE, events.findViewById(R.id.nodata).getVisibility());

        // Upcoming shows four other events, none of them from today's pair.
        tap(events.findViewById(R.id.tv_upcoming));
        assertEquals(Arrays.asList("Open Mic Comedy", "Techno Takeover", "Coffee Brewing Workshop", "Sunset Acoustic Sessions"),
                texts(list, R.id.tv_event_name));

        // In the upcoming list, row 1 is Techno Takeover. Tapping its image shows a wait dialog
        // before the detail screen starts, which is why the test waits for a started activity.
        tap(row(list, 1).findViewById(R.id.iv_image_view));
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // the wait dialog went with the answer
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        EventDetailActivity detail = follow(home, EventDetailActivity.class);
        assertEquals("Techno Takeover", text(detail.findViewById(android.R.id.content), R.id.tv_event_name));
    }

    /** The events page reads the device clock (instrumented, so the test can set it). */
    @Test
    @Config(instrumentedPackages = "store.sorted.developer.Sortedstreets.home.event")
    public void eventsTabOnADayWithoutEventsAndLeftBeforeItsAnswer() throws Exception {
        // ten days on: no event that day, one (in 14 days) after it
        SystemClock.setCurrentTimeMillis(Instant.now().plus(Duration.ofDays(10)).toEpochMilli());
        HomeActivity home = home();
        View events = page(home, 1);
        RecyclerView list = events.findViewById(R.id.rv_event_list);
        // Even with the clock ten days ahead, the unfiltered list still holds all eight events.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        tap(events.findViewById(R.id.tv_today));
        // No event falls on that day, so the empty view is shown.
        assertEquals(View.VISIBLE, events.findViewById(R.id.nodata).getVisibility());
        // Waits until all eight events are back in the adapter before Upcoming is tapped. Upcoming
        // then leaves only the event fourteen days on.
        idleUntil(() -> list.getAdapter().getItemCount() == 8);
        tap(events.findViewById(R.id.tv_upcoming));
        assertEquals(Arrays.asList("Sunset Acoustic Sessions"), texts(list, R.id.tv_event_name));

        // Today fetches the list again; the user moves on to the Trending page before it is in
        Dialog wait;
        // While the test holds the server's monitor, the answer to this Today tap cannot arrive,
        // so the wait dialog is still up when the page changes.
        synchronized (server) {
            tap(events.findViewById(R.id.tv_today));
            wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            // Page 3 is two pages away from page 1, so the pager destroys page 1's view, as the
            // null check below confirms.
            page(home, 3);
            ViewPager pager = home.findViewById(R.id.viewpager);
            assertNull(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());
        }
        // After the monitor is released, the answer arrives for a page that no longer has a view,
        // and it must still dismiss the dialog.
        idleUntil(() -> !wait.isShowing());
    }

    @Test
    public void artistCategoryLeftBeforeItsListArrives() throws Exception {
        HomeActivity home = home();
        // This starts ArtistCategoryActivity, and the test builds that started intent into a real
        // activity through a controller so it can drive the lifecycle by hand.
        home.filterArtistList("djs");
        ActivityController<ArtistCategoryActivity> djs;
        Dialog wait;
        synchronized (server) {
            // setup() runs create, start and resume, and the list request sent during them stays
            // unanswered while the monitor is held.
            djs = Robolectric.buildActivity(ArtistCategoryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            // The screen is torn down while its request is still outstanding.
            djs.pause().stop().destroy();
        }
        idleUntil(() -> !wait.isShowing());
        // The late answer only dismisses the dialog; the activity stays destroyed.
        assertTrue(djs.get().isDestroyed());
    }

    @Test
    public void job9_placesTabListsPlacesAndOpensDetail() throws Exception {
        HomeActivity home = home();
        RecyclerView list = page(home, 2).findViewById(R.id.rv_place_list);
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        View first = row(list, 0);
        assertEquals("Blue Owl Lounge", text(first, R.id.tv_event_name));
        assertEquals("Lower Parel, Mumbai", text(first, R.id.tv_event_place));
        // The first place has a rating of 4.5, while the second has none and shows the fallback
        // text instead.
        assertEquals("4.5", text(first, R.id.tv_rating));
        assertEquals("Not Yet Rated", text(row(list, 1), R.id.tv_rating));
        // Spice Canteen opens at noon
        assertEquals("12:00 PM - ", text(row(list, 2), R.id.tv_open_time));

        // Tapping the image of row 2 opens the detail screen for that row's place, Spice Canteen.
        tap(row(list, 2).findViewById(R.id.iv_image_view));
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        PlaceDetailActivity detail = follow(home, PlaceDetailActivity.class);
        assertEquals("Spice Canteen", text(detail.findViewById(android.R.id.content), R.id.tv_event_name));
    }

    /** Answers the screen's request for the location permission as the user would: allow. */
    private static void allowWhenAsked(Activity screen) {
        // Reads the last permission request the screen made, and fails unless it asked for exactly
        // LOCATION in that order.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(LOCATION, asked.requestedPermissions);
        // Grants the permissions before the callback runs, so any permission check made while
        // handling the result sees them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The callback is called directly, because Robolectric records the request but never
        // answers it.
        screen.onRequestPermissionsResult(asked.requestCode, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void job14_nearByListsPlacesAndEventsNearestFirst() throws Exception {
        // Puts the device at this latitude and longitude, and the lists below are sorted by
        // distance from it.
        deviceAt(19.0, 72.83);
        HomeActivity home = home();
        // The first fab tap opens the menu and makes the near-by row clickable. Tapping fab2 picks
        // events and closes the menu again.
        tap(home.findViewById(R.id.fab));
        assertTrue(home.findViewById(R.id.ll_event_near_by).isClickable());
        tap(home.findViewById(R.id.fab2));
        assertFalse(home.findViewById(R.id.ll_event_near_by).isClickable());
        EventCategoriesActivity events = follow(home, EventCategoriesActivity.class);
        allowWhenAsked(events);
        RecyclerView eventList = events.findViewById(R.id.rv_event_list);
        // Seven events are listed, nearest first, while the events tab shows eight.
        idleUntil(() -> eventList.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("Retro Bollywood Night", "Jazz Night", "Open Mic Comedy", "Techno Takeover",
                "Coffee Brewing Workshop", "Pottery Workshop", "Stand-up Saturday"), texts(eventList, R.id.tv_event_name));

        // Revoking the permissions makes the places screen ask again, which allowWhenAsked
        // expects.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        tap(home.findViewById(R.id.fab));
        tap(home.findViewById(R.id.fab1));
        PlaceCategoriesActivity places = follow(home, PlaceCategoriesActivity.class);
        allowWhenAsked(places);
        RecyclerView placeList = places.findViewById(R.id.rv_place_list);
        // Five of the six places are listed, nearest first.
        idleUntil(() -> placeList.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Blue Owl Lounge", "Spice Canteen", "Neon Club", "Harbour Cafe", "Hoppers Taproom"),
                texts(placeList, R.id.tv_event_name));
    }

    /** A category row of the drawer, once the drawer's rows have come. */
    private static View drawerCategory(HomeActivity home, String name) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText adds matches to found on each pass, so the loop stops once any pass
        // has matched. It matches text containing name, ignoring case, and the first match is
        // returned.
        idleUntil(() -> {
            drawer.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    @Test
    public void job13_drawerCategoriesListTheirPlacesEventsAndArtists() throws Exception {
        HomeActivity home = home();
        // The Nightclubs row opens the place screen, which lists three places.
        tap(drawerCategory(home, "Nightclubs"));
        PlaceCategoriesActivity places = follow(home, PlaceCategoriesActivity.class);
        RecyclerView placeList = places.findViewById(R.id.rv_place_list);
        idleUntil(() -> placeList.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Blue Owl Lounge", "Neon Club", "Hilltop Cafe"), texts(placeList, R.id.tv_event_name));

        tap(drawerCategory(home, "Comedy"));
        EventCategoriesActivity events = follow(home, EventCategoriesActivity.class);
        RecyclerView eventList = events.findViewById(R.id.rv_event_list);
        idleUntil(() -> eventList.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Stand-up Saturday", "Open Mic Comedy"), texts(eventList, R.id.tv_event_name));

        tap(drawerCategory(home, "DJs"));
        // The DJs row opens the artist category screen.
        ArtistCategoryActivity artists = follow(home, ArtistCategoryActivity.class);
        // the list is the fragment's root view, which takes the id of the layout's fragment tag
        RecyclerView artistList = artists.findViewById(R.id.fragment_artist_category);
        idleUntil(() -> artistList.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("DJ Nova", "DJ Kabir"), texts(artistList, R.id.tv_artist_name));
        // DJ Kabir has no events booked
        tap(row(artistList, 1).findViewById(R.id.circular_image));
        // The detail screen is started by the category screen, not by home, so the wait is on
        // artists.
        idleUntil(() -> shadowOf(artists).peekNextStartedActivity() != null);
        ArtistDetailActivity kabir = follow(artists, ArtistDetailActivity.class);
        assertEquals("DJ Kabir", text(kabir.findViewById(android.R.id.content), R.id.tv_artist_name));
        // The list exists but is empty for an artist with no events.
        assertEquals(0, ((RecyclerView) kabir.findViewById(R.id.rv_artist_event)).getAdapter().getItemCount());
    }

    @Test
    public void artistsPageOpensItsArtistAfterAnArtistCategoryWasClosed() throws Exception {
        HomeActivity home = home();
        // This page's root view is the RecyclerView itself, hence the cast.
        RecyclerView artistsPage = (RecyclerView) page(home, 5);
        idleUntil(() -> artistsPage.getAdapter() != null && artistsPage.getAdapter().getItemCount() == 4);
        // the DJs category opens, lists its artists and is closed again (back destroys it)
        home.filterArtistList("djs");
        ActivityController<ArtistCategoryActivity> djs =
                Robolectric.buildActivity(ArtistCategoryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView djList = djs.get().findViewById(R.id.fragment_artist_category);
        idleUntil(() -> djList.getAdapter().getItemCount() == 2);
        // The controller destroys the DJs screen after its list has arrived.
        djs.pause().stop().destroy();

        // Row 2 of the artists page is Mira Sen, and tapping it must still open her detail screen
        // from home.
        tap(row(artistsPage, 2).findViewById(R.id.circular_image));
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        ArtistDetailActivity mira = follow(home, ArtistDetailActivity.class);
        assertEquals("Mira Sen", text(mira.findViewById(android.R.id.content), R.id.tv_artist_name));
    }

    /** A screen too short for one row of artists, so the grid scrolls. */
    @Test
    @Config(qualifiers = "h200dp")
    public void artistCategoryGridScrollsOnItsOwnScreen() throws Exception {
        HomeActivity home = home();
        home.filterArtistList("djs");
        ArtistCategoryActivity artists = follow(home, ArtistCategoryActivity.class);
        RecyclerView grid = artists.findViewById(R.id.fragment_artist_category);
        // Also waits for two laid-out children, so both cells exist before the grid is scrolled.
        idleUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        // On a 200dp-tall screen, scrolling 10 px down gives a positive offset, and scrolling back
        // lowers it.
        grid.scrollBy(0, 10);
        int down = grid.computeVerticalScrollOffset();
        assertTrue(down > 0);
        grid.scrollBy(0, -10);
        assertTrue(grid.computeVerticalScrollOffset() < down);
        // Scrolling does not close the screen.
        assertFalse(artists.isFinishing());
    }

    /** The list screen shows its no-data view and closes by itself the given time later. */
    private static void assertClosesWithNoData(Activity list, long millis) {
        idleUntil(() -> list.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        // Before the delay has passed, the screen is still open.
        assertFalse(list.isFinishing());
        // Advancing the main looper's clock by millis runs the delayed finish, which is 2000 ms
        // for most lists and 2500 ms for a home group.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertTrue(list.isFinishing());
    }

    @Test
    public void failedListingsShowNoDataAndClose() throws Exception {
        // (0, 0) has nothing near it, and granting the permissions up front means no permission
        // request gets in the way.
        deviceAt(0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        HomeActivity home = home();
        // a category the server does not know, as a drawer row would ask for it
        home.filterEventList("karaoke");
        // An unknown category closes its screen after 2000 ms.
        assertClosesWithNoData(follow(home, EventCategoriesActivity.class), 2000);
        // a home group the server has nothing for
        assertClosesWithNoData(launch(EventCategoriesActivity.class, new Intent().putExtra("id", 9)), 2500);
        // nothing near (0, 0)
        tap(home.findViewById(R.id.fab));
        // The near-by events path, with nothing near, closes after 2000 ms.
        tap(home.findViewById(R.id.fab2));
        assertClosesWithNoData(follow(home, EventCategoriesActivity.class), 2000);
        tap(home.findViewById(R.id.fab));
        tap(home.findViewById(R.id.fab1));
        // The near-by places path behaves the same way.
        assertClosesWithNoData(follow(home, PlaceCategoriesActivity.class), 2000);
    }

    @Test
    public void job22_backTwiceWithinTwoSecondsLeavesForTheLauncher() throws Exception {
        HomeActivity home = home();
        // The first press only shows the toast and starts nothing.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // two seconds later the first press no longer counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // More than two seconds later, this press counts as a first press again and only shows the
        // toast.
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());
        // At 1900 ms the third press is still inside the two-second window, so it counts as the
        // second press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        home.onBackPressed();
        // Leaving starts the home launcher with ACTION_MAIN and CATEGORY_HOME instead of finishing
        // the activity.
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }
}
