/*
 * Robolectric tests that drive the user profile screen, the Trending, Feed and Artists tabs of
 * HomeActivity and two plain screens against the test server that AppTestBase provides. The
 * helpers wait for text to show, scroll lists so that off-screen rows get laid out, reach a
 * profile through the toolbar search, and tap a row to capture the Intent it starts. Each test
 * performs clicks and then checks the started Intent's component and parcelable extras, which
 * views are visible, the snackbar text, or server state read back through ApiHandler. Two tests
 * log in as id 99, which the server does not know, so that the screens get failure answers. One
 * test synchronizes on server while it leaves screens, so that it gets away before their answers
 * arrive.
 */
package store.sorted.developer.Sortedstreets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.dialog.FollowerDialog;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.home.artist.ArtistDetailActivity;
import store.sorted.developer.Sortedstreets.home.event.EventDetailActivity;
import store.sorted.developer.Sortedstreets.home.places.PlaceDetailActivity;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowerResponse;
import store.sorted.developer.Sortedstreets.models.response.LoginResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/** Jobs 18 (user profile), 19 (trending, feed and artist pages of HomeActivity) and 20 (the remaining screens). */
public class ProfileJobsTest extends AppTestBase {

    /** Waits until root shows text and returns that view. */
    private static View waitFor(View root, String text) {
        // find cannot hand its view out of the lambda, so it is called again after the wait. The
        // assert names the text that never appeared if the wait ends without it.
        idleUntil(() -> find(root, text) != null);
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** Scrolls list row by row until one shows text (only the rows on screen are laid out). */
    private static View scrollTo(RecyclerView list, String text) {
        // The loop stops at the first pass that finds the text or after the last adapter position.
        // Each pass scrolls to position i and runs 100 ms of the main looper so the RecyclerView
        // lays out the rows it brings in. For example, a row at position 6 with four rows on
        // screen shows up after a few passes, and waitFor then confirms it.
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return waitFor(list, text);
    }

    /** Searches the toolbar for query and opens the user row name. */
    private static UserProfileActivity profileFromSearch(HomeActivity home, String query, String name) {
        // Expanding the action view is what creates the SearchView. setQuery passes false, so the
        // search runs on the text change rather than on a submit.
        MenuItem search = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(query, false);
        ((View) waitFor(home.findViewById(R.id.list), name).getParent()).performClick();
        // follow yields the UserProfileActivity started from home by the row click.
        UserProfileActivity profile = follow(home, UserProfileActivity.class);
        // The header shows the name in upper case ("Carol" shows as "CAROL"). Waiting for it means
        // the profile's own answer has been applied.
        waitFor(profile.findViewById(R.id.user_name), name.toUpperCase());
        return profile;
    }

    /** Taps the row showing text and returns the screen it starts, once the detail answer is in. */
    private static Intent tapRow(Activity activity, View list, String text) {
        View row = waitFor(list, text);
        // The text view sits inside the row layout. Climbing until the parent is the RecyclerView
        // reaches the item's root view, which is the view that gets the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // peekNextStartedActivity leaves the Intent in place while polling. getNextStartedActivity
        // then takes it, so the next tapRow sees only starts that come later.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void userProfileShowsFollowsAndSendsAFollowRequest() throws Exception {
        // Bob searches "car" and opens Carol's profile. Carol follows 2, and the default list
        // shows none of them.
        UserProfileActivity carol = profileFromSearch(bobsHome(), "car", "Carol");
        RecyclerView list = (RecyclerView) carol.findViewById(R.id.recycler_view);
        assertEquals("2", ((TextView) carol.findViewById(R.id.tv_following)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());

        // btn_artist switches the shared list to the artists Carol follows, and btn_users switches
        // it to users.
        carol.findViewById(R.id.btn_artist).performClick();
        Intent artist = tapRow(carol, list, "Mira Sen");
        assertEquals(ArtistDetailActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("Mira Sen", ((ArtistDetailResponse) artist.getParcelableExtra("artist_detail_search")).getArtistDetail().getArtistName());

        carol.findViewById(R.id.btn_users).performClick();
        Intent dave = tapRow(carol, list, "Dave");
        assertEquals(UserProfileActivity.class.getName(), dave.getComponent().getClassName());
        // USER_ID travels as a String, "4" for Dave.
        assertEquals("4", dave.getStringExtra(BaseToolBarActivity.USER_ID));

        // The follow button shows only on someone else's profile. The next test checks that it is
        // gone on Bob's own profile.
        View followButton = carol.findViewById(R.id.tv_user_follow);
        assertTrue(followButton.isShown());
        followButton.performClick();
        idleUntil(() -> snackbar(carol) != null);
        assertEquals(carol.getString(R.string.request_sent), snackbar(carol));
        // Reads Carol's (user 3) pending requests straight from the server to confirm Bob's
        // request was stored there and not only shown.
        FollowerResponse requests = ApiHandler.getSService().fetchFollowUsers(3).execute().body().getResult();
        assertEquals(1, requests.getCount());
        assertEquals("Bob", requests.getData().get(0).getFirst_name());
    }

    @Test
    public void ownProfileHasNoFollowButtonAndItsPlacesAndEventsOpen() throws Exception {
        // Bob searches for himself, which opens his own profile.
        UserProfileActivity bob = profileFromSearch(bobsHome(), "bob", "Bob");
        RecyclerView list = (RecyclerView) bob.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, bob.findViewById(R.id.tv_user_follow).getVisibility());
        // place 101, event 203, artists 301 and 302
        assertEquals("4", ((TextView) bob.findViewById(R.id.tv_following)).getText().toString());

        // The default list on this profile shows followed places, so the place row can be tapped
        // without switching first.
        Intent place = tapRow(bob, list, "Blue Owl Lounge");
        assertEquals(PlaceDetailActivity.class.getName(), place.getComponent().getClassName());
        assertEquals("Blue Owl Lounge", ((PlaceDetailResponse.PlaceDetail) place.getParcelableExtra("place_detail_search")).getPlaceName());

        bob.findViewById(R.id.btn_events).performClick();
        Intent event = tapRow(bob, list, "Techno Takeover");
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("Techno Takeover", ((EventDetailResponse.EventDetail) event.getParcelableExtra("event_detail_search")).getEventName());
    }

    /** Selects the tab with title and returns the page's view. */
    private static View page(HomeActivity home, int position, String title) {
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        // The tabs are created asynchronously, so the helper waits for all six. The title check
        // catches a tab order that no longer matches position.
        idleUntil(() -> tabs.getTabCount() == 6);
        assertEquals(title, tabs.getTabAt(position).getText().toString());
        tabs.getTabAt(position).select();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getCurrentItem() == position);
        // Returns the fragment that the adapter holds for position, and from it the page's view.
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void trendingFeedAndArtistPagesListTheServersAnswers() throws Exception {
        HomeActivity home = bobsHome();

        View trending = page(home, 3, "Trending");
        RecyclerView events = (RecyclerView) trending.findViewById(R.id.rv_event_list);
        // Waiting for one known event means the trending answer has arrived before the count is
        // read.
        waitFor(events, "Jazz Night");
        // trending: 201 today, 205 tomorrow, 203 in three days; 202 and the others are not
        assertEquals(3, events.getAdapter().getItemCount());
        // Open Mic Comedy is one of the three trending rows. scrollTo lays it out in case it is
        // off screen.
        View row = scrollTo(events, "Open Mic Comedy");
        ((View) row.getParent()).findViewById(R.id.tv_detail).performClick();
        // The tv_detail child of the row, not the row itself, starts the event detail.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("Open Mic Comedy", ((EventDetailResponse.EventDetail) event.getParcelableExtra("event_detail_search")).getEventName());

        RecyclerView feed = (RecyclerView) page(home, 4, "Feed").findViewById(R.id.rv_feeds);
        // The feed shows only once its answer arrives, so the count is read after the list has
        // rows.
        idleUntil(() -> feed.getAdapter().getItemCount() > 0);
        // every event and place the server has
        assertEquals(14, feed.getAdapter().getItemCount());
        // Feed rows join a name with a phrase: an event reads "Jazz Night has been Added", and a
        // place reads "Hilltop Cafe People are checking in this place".
        scrollTo(feed, "Jazz Night has been Added");
        scrollTo(feed, "Hilltop Cafe People are checking in this place");

        RecyclerView artists = (RecyclerView) page(home, 5, "Artists").findViewById(R.id.rv_artist_list);
        // The artists page sets its adapter only when the answer arrives, so the helper waits for
        // a non-null adapter holding all four artists.
        idleUntil(() -> artists.getAdapter() != null && artists.getAdapter().getItemCount() == 4);
        scrollTo(artists, "DJ Kabir");
        View nova = scrollTo(artists, "DJ Nova");
        ((View) nova.getParent()).findViewById(R.id.circular_image).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent artist = shadowOf(home).getNextStartedActivity();
        assertEquals(ArtistDetailActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("DJ Nova", ((ArtistDetailResponse) artist.getParcelableExtra("artist_detail_search")).getArtistDetail().getArtistName());
    }

    @Test
    public void anAccountTheServerDoesNotKnowHasNoFeedsRequestsOrProfile() throws Exception {
        // Id 99 is unknown to the server, so its feed, requests and profile calls all get failure
        // answers.
        LocalStorage.getInstance().setLoggedIn(true);
        LocalStorage.getInstance().storeLoginUser(new Gson().fromJson(
                "{\"login_details\":{\"id\":99,\"first_name\":\"Zed\"}}", LoginResponse.class));
        HomeActivity home = launch(HomeActivity.class, null);
        View feed = page(home, 4, "Feed");
        // With a failed feed, the page shows tv_no_feeds and hides the list.
        idleUntil(() -> feed.findViewById(R.id.tv_no_feeds).isShown());
        assertTrue(feed.findViewById(R.id.tv_no_feeds).isShown());
        assertEquals(View.GONE, feed.findViewById(R.id.rv_feeds).getVisibility());

        // the follow requests dialog gets a failure answer: its list stays empty
        FollowerDialog requests = FollowerDialog.newInstance(1);
        // Idling the main looper attaches the dialog and sends its request before the profile is
        // launched.
        requests.show(home.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // the own profile gets a failure answer: it says so
        UserProfileActivity profile = launch(UserProfileActivity.class, new Intent());
        idleUntil(() -> snackbar(profile) != null);
        assertEquals("Something went wrong.Please try again later....", snackbar(profile));
        // Runs the looper for half a second of wall-clock time, giving the dialog's failing answer
        // time to come back before its list is checked.
        long later = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > later);
        assertEquals(0, ((RecyclerView) requests.getView().findViewById(R.id.rv_places_list)).getAdapter().getItemCount());
    }

    @Test
    public void trendingFeedAndArtistPagesLeftBeforeTheirAnswers() throws Exception {
        // an account the server does not know: its feed gets a failure answer
        LocalStorage.getInstance().setLoggedIn(true);
        // Id 99 again, here without a name, so the feed answer fails.
        LocalStorage.getInstance().storeLoginUser(new Gson().fromJson("{\"login_details\":{\"id\":99}}", LoginResponse.class));
        // Kept as a controller so that the test can pause, stop and destroy the activity later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        HomeActivity home = controller.get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // While the server monitor is held, the pager visits Feed and returns to page 0. The Feed
        // page left this way has no view.
        synchronized (server) {
            pager.setCurrentItem(4, false);
            shadowOf(Looper.getMainLooper()).idle();
            pager.setCurrentItem(0, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView());
        }
        // Waits until no dialog that Robolectric recorded is still showing, so that the next step
        // does not run under an open dialog.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // the user leaves home before the trending event's detail is in
        View row = scrollTo((RecyclerView) page(home, 3, "Trending").findViewById(R.id.rv_event_list), "Open Mic Comedy");
        // Tapping detail and destroying home happen under the same server monitor, so home is gone
        // before the event detail answer arrives.
        synchronized (server) {
            ((View) row.getParent()).findViewById(R.id.tv_detail).performClick();
            controller.pause().stop().destroy();
        }
        long later = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > later);
        // Half a second later nothing has been started, because the answer came back to a
        // destroyed screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void referAFriendAndGridItemScreensOpenWithTheirLayouts() throws Exception {
        storeLogin("bob", "secret2");
        // Resets the stored follow request count before any screen is launched.
        LocalStorage.getInstance().setCount(0);
        ReferAFriendActivity refer = launch(ReferAFriendActivity.class, null);
        assertTrue(refer.findViewById(R.id.tv_refer_friend_some_text).isShown());
        assertTrue(refer.findViewById(R.id.et_your_friend_name).isShown());
        assertTrue(refer.findViewById(R.id.et_your_friend_email).isShown());
        assertTrue(refer.findViewById(R.id.btn_enter).isShown());
        assertTrue(refer.findViewById(R.id.toolbar).isShown());

        // activity_row_grid_item is launched as an activity, and its pic and name views must be on
        // screen.
        activity_row_grid_item grid = launch(activity_row_grid_item.class, null);
        assertTrue(grid.findViewById(R.id.pic).isShown());
        assertTrue(grid.findViewById(R.id.name).isShown());
    }
}
