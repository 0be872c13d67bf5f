/*
 * Checks two things the app offers its callers: BaseLoader and the application's connectivity
 * listener. The loaders here enqueue an API call in getData and return null, so their result
 * arrives later through getApiCallback and each test idles the looper until a delivery has been
 * recorded. The connectivity test sets a network state on Robolectric's ConnectivityManager, sends
 * the connectivity broadcast and records each Boolean the listener hears.
 */
package store.sorted.developer.Sortedstreets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.models.response.ArtistListReponse;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.utils.BaseLoader;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/** Job 21: what the app offers its callers, a loader over an API call and the connectivity listener. */
public class CallerJobsTest extends AppTestBase {

    /** A caller's loader: all artists. */
    static class ArtistLoader extends BaseLoader<ArtistListReponse> {
        /**
         * The activity is where the loader's callback shows its messages, as the error test checks
         * through the snackbar.
         */
        ArtistLoader(Activity activity) {
            super(activity);
        }

        @Override
        protected ArtistListReponse getData() {
            // Returns null at once; the loaded value reaches the listeners only when the enqueued
            // call's answer comes back through getApiCallback.
            ApiHandler.getSService().getArtistList("list").enqueue(getApiCallback());
            return null;
        }
    }

    /** A caller's loader whose category does not exist: the server answers with an error. */
    static class UnknownCategoryLoader extends BaseLoader<EventListResponse> {
        UnknownCategoryLoader(Activity activity) {
            super(activity);
        }

        @Override
        protected EventListResponse getData() {
            // A category ApiServer does not know, so it answers with an error carrying the text
            // the snackbar later shows.
            ApiHandler.getSService().getEventCategoriesList("no-such-category").enqueue(getApiCallback());
            return null;
        }
    }

    private AboutUsActivity screen() throws Exception {
        storeLogin("bob", "secret2");
        // The same logged-in state as bobsHome, but on AboutUsActivity, which only hosts the
        // loaders here.
        LocalStorage.getInstance().setCount(0);
        return launch(AboutUsActivity.class, null);
    }

    @Test
    public void loaderDeliversTheApiResultAndKeepsIt() throws Exception {
        ArtistLoader loader = new ArtistLoader(screen());
        List<ArtistListReponse> delivered = new ArrayList<>();
        // Each delivery, null or not, is added to the list, so its size counts deliveries. Id 0 is
        // unused beyond this.
        loader.registerListener(0, (l, data) -> delivered.add(data));
        loader.startLoading();
        idleUntil(() -> !delivered.isEmpty());
        assertEquals(1, delivered.size());
        List<ArtistListReponse.ArtistListing> artists = delivered.get(0).getArtistList().getArtistListing();
        // ApiServer lists four artists, DJ Nova first.
        assertEquals(4, artists.size());
        assertEquals("DJ Nova", artists.get(0).getArtistName());

        // started again: the kept result comes at once, with no new request
        loader.stopLoading();
        // Checked with no idling: this second delivery happens inside startLoading itself.
        loader.startLoading();
        assertEquals(2, delivered.size());
        // The same object, not an equal one, shows the kept result was delivered rather than a
        // fresh answer.
        assertSame(delivered.get(0), delivered.get(1));
    }

    @Test
    public void loaderDeliversNullOnAnErrorAnswer() throws Exception {
        AboutUsActivity activity = screen();
        UnknownCategoryLoader loader = new UnknownCategoryLoader(activity);
        List<EventListResponse> delivered = new ArrayList<>();
        loader.registerListener(0, (l, data) -> delivered.add(data));
        loader.startLoading();
        idleUntil(() -> !delivered.isEmpty());
        assertEquals(1, delivered.size());
        // On an error answer the listener still gets one delivery, and it is null.
        assertNull(delivered.get(0));
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Unknown event category: no-such-category", snackbar.getText().toString());
    }

    @Test
    public void listenerHearsConnectivityChanges() {
        Context app = SortedStreetsApplication.getInstance();
        List<Boolean> heard = new ArrayList<>();
        // The listener is a method reference that appends each value heard.
        SortedStreetsApplication.getInstance().setConnectivityListener(heard::add);
        try {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A disconnected Wi-Fi network is expected to be reported as false.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Each step waits for its own report, so the order of the list matches the order of
            // the broadcasts.
            idleUntil(() -> heard.size() == 1);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idleUntil(() -> heard.size() == 2);
            // With no active network at all, the listener is expected to hear false as well.
            shadowOf(cm).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idleUntil(() -> heard.size() == 3);
            assertEquals(List.of(false, true, false), heard);
        } finally {
            // Cleared in finally so the listener does not outlive this test, even when an
            // assertion fails.
            SortedStreetsApplication.getInstance().setConnectivityListener(null);
        }
    }
}
