/*
 * Robolectric tests of HomeActivity's toolbar: search, the navigation drawer, and the follow
 * request dialog that home shows on launch. The helpers expand the search action view and type a
 * query, open the drawer by stepping its slide by hand, tap drawer rows by position, and find the
 * FollowerDialog fragment that lists a given name. The tests check started Intents (component,
 * extras, flags and data URI), the login state and stored request count in LocalStorage, and the
 * server's request list read back through ApiHandler. The follow request tests rely on the stored
 * count differing from the server's for the dialog to appear.
 */
package store.sorted.developer.Sortedstreets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.categories.ArtistCategoryActivity;
import store.sorted.developer.Sortedstreets.dialog.FollowerDialog;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.home.artist.ArtistDetailActivity;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.home.places.PlaceDetailActivity;
import store.sorted.developer.Sortedstreets.login.LoginActivity;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowerResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/** Jobs 15 (search), 16 (drawer) and 17 (follow requests), run from the toolbar of HomeActivity. */
public class ToolbarJobsTest extends AppTestBase {

    private static SearchView searchView(BaseToolBarActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        // Expanding is what makes the SearchView exist. Calling it again when the view is already
        // expanded just returns the same view.
        search.expandActionView();
        return (SearchView) search.getActionView();
    }

    /** Types query and waits for a result row that shows text. */
    private static View searchFor(BaseToolBarActivity activity, String query, String text) {
        // false means no submit: results follow the typed text into R.id.list.
        searchView(activity).setQuery(query, false);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // Waiting for the expected row, not just any row, keeps a stale result list from an
        // earlier query from passing.
        idleUntil(() -> find(list, text) != null);
        View row = find(list, text);
        assertNotNull("no row " + text + " for " + query, row);
        return row;
    }

    @Test
    public void searchListsMatchesAndOpensTheirPages() throws Exception {
        HomeActivity activity = bobsHome();

        ((View) searchFor(activity, "Nova", "DJ Nova").getParent()).performClick();
        // Artist rows start their page only after the detail answer is in, so the test waits for
        // the start.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent artist = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistDetailActivity.class.getName(), artist.getComponent().getClassName());
        ArtistDetailResponse detail = artist.getParcelableExtra(BaseToolBarActivity.ARTIST_DETAIL_SEARCH);
        assertEquals("DJ Nova", detail.getArtistDetail().getArtistName());

        ((View) searchFor(activity, "car", "Carol").getParent()).performClick();
        // Read without waiting: the user Intent carries only the id, "3" for Carol.
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("3", user.getStringExtra(BaseToolBarActivity.USER_ID));
    }

    @Test
    public void searchOpensPlacesAndEventsAndHandlesNoMatchAndShortText() throws Exception {
        HomeActivity activity = bobsHome();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);

        ((View) searchFor(activity, "owl", "Blue Owl Lounge").getParent()).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent place = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceDetailActivity.class.getName(), place.getComponent().getClassName());
        PlaceDetailResponse.PlaceDetail placeDetail = place.getParcelableExtra(BaseToolBarActivity.PLACE_DETAIL_SEARCH);
        assertEquals("Blue Owl Lounge", placeDetail.getPlaceName());

        ((View) searchFor(activity, "jazz", "Jazz Night").getParent()).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        EventDetailResponse.EventDetail eventDetail = event.getParcelableExtra(BaseToolBarActivity.EVENT_DETAIL_SEARCH);
        assertEquals("Jazz Night", eventDetail.getEventName());

        // A query with no match shows a single row holding both the try_again and no_results
        // texts, and hides the header.
        searchFor(activity, "zzzz", activity.getString(R.string.try_again));
        assertNotNull(find(list, activity.getString(R.string.no_results)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_header_view).getVisibility());

        // A two-character query hides the list, while three characters, as in "car" or "owl",
        // search.
        searchView(activity).setQuery("zz", false);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void drawerShowsTheUserAndItsRowsLeadOn() throws Exception {
        HomeActivity activity = bobsHome();
        ListView drawer = openDrawer(activity);
        // Child 0 is the header with the user's name and picture. The following rows are tapped by
        // position: 1 shows a BottomSheet, 4 contact, 5 about, 6 the store page, and 7 logs out.
        View header = drawer.getChildAt(0);
        assertEquals("Bob", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) header.findViewById(R.id.circular_image)).getDrawable());

        tapDrawer(drawer, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheet);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapDrawer(drawer, 4);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapDrawer(drawer, 5);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapDrawer(drawer, 6);
        // The store link is a market URI built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        tapDrawer(drawer, 7);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK together with CLEAR_TASK, so that logout leaves no
        // screen behind login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Logout also clears the logged-in flag and the stored user.
        assertFalse(LocalStorage.getInstance().isLoggedIn());
        assertNull(LocalStorage.getInstance().getLoginUser());
    }

    @Test
    public void drawerCategoriesFilterAndRateUsFallsBackToTheWebPage() throws Exception {
        HomeActivity activity = bobsHome();
        ListView drawer = openDrawer(activity);
        // Rows 2 and 3 hold the place and event category lists. Each category is clicked by its
        // label.
        View places = drawer.getChildAt(2);
        View events = drawer.getChildAt(3);

        find(places, "Nightclubs").performClick();
        // The extra is the label in lower case, "Nightclubs" giving "nightclubs".
        assertEquals("nightclubs", shadowOf(activity).getNextStartedActivity().getStringExtra(BaseToolBarActivity.PLACE_CATEGORY));
        find(events, "Comedy").performClick();
        assertEquals("comedy", shadowOf(activity).getNextStartedActivity().getStringExtra(BaseToolBarActivity.EVENT_CATEGORY));
        // DJs sits among the event categories but opens ArtistCategoryActivity.
        find(events, "DJs").performClick();
        Intent artists = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistCategoryActivity.class.getName(), artists.getComponent().getClassName());
        assertEquals("djs", artists.getStringExtra(BaseToolBarActivity.ARTIST_CATEGORY));

        // no store app: only a browser can show the page
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        tapDrawer(drawer, 6);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Taps the hamburger and waits for the drawer's rows. */
    private static ListView openDrawer(HomeActivity activity) {
        // android.R.id.home is the hamburger's menu id.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        DrawerLayout layout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // Robolectric draws no frames: step the slide-in as drawing would
        idleUntil(() -> {
            // computeScroll advances the drawer's settle animation by one step on each poll. The
            // drawer counts as open once it is fully out and its adapter holds all 8 rows.
            layout.computeScroll();
            return layout.isDrawerOpen(drawer) && drawer.getAdapter() != null && drawer.getAdapter().getCount() == 8;
        });
        assertTrue(drawer.isShown());
        return drawer;
    }

    private static void tapDrawer(ListView drawer, int position) {
        // The row view comes from the adapter, not from the ListView's children, so positions that
        // are not laid out can still be tapped. The position doubles as the id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        idleUntil(() -> true);
    }

    @Test
    public void followRequestsAreListedAndAnswered() throws Exception {
        storeLogin("alice", "secret1");
        HomeActivity activity = launch(HomeActivity.class, null);
        // Alice has two pending requests, from Bob and Carol, and the dialog shows them on launch.
        FollowerDialog dialog = followerDialog(activity, "Carol");
        assertNotNull(find(dialog.getView(), "Bob"));
        // Showing the dialog stores the server's count, 2.
        assertEquals(2, LocalStorage.getInstance().getCount());

        ((View) find(dialog.getView(), "Bob").getParent()).findViewById(R.id.btn_accept).performClick();
        idleUntil(() -> snackbar(activity) != null);
        // Accepting answers with a snackbar and closes the dialog.
        assertEquals("Request accepted: Bob now follows you", snackbar(activity));
        assertFalse(dialog.isAdded());
        // The server keeps only Carol's request for user 1.
        FollowerResponse left = ApiHandler.getSService().fetchFollowUsers(1).execute().body().getResult();
        assertEquals(1, left.getCount());
        assertEquals("Carol", left.getData().get(0).getFirst_name());
    }

    @Test
    public void rejectedRequestIsGoneAndTheDialogOnlyReturnsWhileTheCountDiffers() throws Exception {
        storeLogin("alice", "secret1");
        HomeActivity first = launch(HomeActivity.class, null);
        FollowerDialog dialog = followerDialog(first, "Carol");
        ((View) find(dialog.getView(), "Carol").getParent()).findViewById(R.id.btn_reject).performClick();
        // Rejecting closes the dialog too, with its own message.
        idleUntil(() -> snackbar(first) != null);
        assertEquals("Request from Carol declined", snackbar(first));
        assertFalse(dialog.isAdded());

        // the server now counts 1, the stored count is still 2: the next screen asks again
        HomeActivity second = launch(HomeActivity.class, null);
        // The server now counts 1 while the stored count is still 2, so the dialog comes back,
        // listing only Bob.
        dialog = followerDialog(second, "Bob");
        assertNull(find(dialog.getView(), "Carol"));
        // After that the stored count follows the server, so both now read 1.
        assertEquals(1, LocalStorage.getInstance().getCount());
        // rl_close dismisses the dialog without answering.
        dialog.getView().findViewById(R.id.rl_close).performClick();
        idleUntil(() -> true);
        assertFalse(dialog.isAdded());

        // counts agree now: no dialog
        HomeActivity third = launch(HomeActivity.class, null);
        // Two seconds of wall-clock time give a dialog, if there were one, time to appear. With
        // equal counts none is added.
        long end = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > end);
        for (Fragment f : third.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof FollowerDialog);
        }
    }

    /** Waits for the follower dialog to list a request from name. */
    private static FollowerDialog followerDialog(HomeActivity activity, String name) {
        // A one-element array lets the lambda hand the found fragment out.
        FollowerDialog[] shown = new FollowerDialog[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Needs a fragment view that shows the name, because the dialog is added before
                // its answer fills the list.
                if (f instanceof FollowerDialog && f.getView() != null && find(f.getView(), name) != null) {
                    shown[0] = (FollowerDialog) f;
                }
            }
            return shown[0] != null;
        });
        assertNotNull("no follower dialog with " + name, shown[0]);
        return shown[0];
    }

}
