/*
 * Supplies the shared setup and helpers for the Robolectric tests. Before each test it swaps in a
 * ProxySelector, starts ApiServer and clears the LocalStorage singleton; after each, it stops the
 * server and restores the old selector. API answers arrive on other threads, so every helper that
 * acts on a screen then drives the main looper: tap and launch idle it once, and idleUntil keeps
 * idling until a condition holds. storeLogin calls the API directly, so it only works after
 * startServer has run, which JUnit guarantees for @Before methods. deviceAt only prepares the
 * location manager; the screen reads that location when it asks for it.
 */
package store.sorted.developer.Sortedstreets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.models.request.LoginRequest;
import store.sorted.developer.Sortedstreets.models.response.LoginResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;
import stubserver.ApiServer;

/**
 * Starts the stand-in API server on the port of the app's base_url setting, keeps every connection
 * on loopback, and gives each test a fresh LocalStorage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The selector that was in place before this test, kept so stopServer can put it back and
     * later tests in the same JVM do not inherit this one.
     */
    private ProxySelector previous;
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Saved before it is replaced; saving it afterwards would hand our own selector back in
        // stopServer.
        previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                // Loopback hosts are reached with no proxy, so requests go straight to ApiServer.
                if ("127.0.0.1".equals(host) || "localhost".equals(host)) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                // anything else goes to a dead local port
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Left empty: a failed connection to any other host just fails that request, and
            // nothing is retried or recorded.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        // The port comes from the app's own base_url, so ApiHandler's requests land on this server
        // with no change to the app. URI.getPort gives -1 if base_url names no port.
        URI base = URI.create(SortedStreetsApplication.getInstance().getString(R.string.base_url));
        server = ApiServer.start(base.getPort());
        // The field is looked up by name, so renaming sInstance in LocalStorage makes every test
        // fail at setup with NoSuchFieldException.
        setStatic(LocalStorage.class, "sInstance", null);
    }

    @After
    public void stopServer() {
        // The server is stopped before the proxy setting is restored, so nothing can reach it
        // through the old selector.
        server.stop();
        ProxySelector.setDefault(previous);
    }

    /**
     * Passes null as the target object, so it works only on static fields; setAccessible lets it
     * write private ones.
     */
    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper and the clock until done holds (API answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        // A 15 second wall-clock limit. On timeout the loop just ends without failing, and the
        // caller's next assertion reports what is wrong.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idleFor moves the paused main looper's clock 50 ms ahead and runs what falls due;
            // the 20 ms sleep gives the network threads real time. So 15 s allows at most about
            // 750 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of carrying on with a half-idled looper.
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the final pass left queued, even after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the API as the app does and stores the answer as LoginFragment does. */
    protected LoginResponse storeLogin(String user, String password) throws IOException {
        LoginRequest request = new LoginRequest();
        request.setUsername(user);
        request.setPassword(password);
        // execute() blocks on the test thread, unlike the app's enqueue, so no idling is needed
        // here. The token stored below is the access token from the login details.
        LoginResponse login = ApiHandler.getSService().authenicate(request).execute().body().getResult();
        LocalStorage.getInstance().setLoggedIn(true);
        LocalStorage.getInstance().setAuthToken(login.getLoginDetails().getAccessToken());
        LocalStorage.getInstance().storeLoginUser(login);
        return login;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity that the given one started last, built and set up like Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next one
        // or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        // The started intent itself is reused, so its extras reach the new screen just as Android
        // would pass them.
        return launch(expected, next);
    }

    /** HomeActivity for bob, who has no follow requests (stored count 0: no follower dialog). */
    protected HomeActivity bobsHome() throws Exception {
        storeLogin("bob", "secret2");
        LocalStorage.getInstance().setCount(0);
        return launch(HomeActivity.class, null);
    }

    protected static void tap(View view) {
        // performClick runs the click listener at once; the idle then runs the work it posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar the screen shows, or null. */
    protected static String snackbar(Activity screen) {
        // Looks the snackbar's text view up by the design library's id anywhere in the window, so
        // it finds a snackbar only while it is attached.
        TextView text = screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The first shown TextView under root with text, or null. */
    protected static View find(View root, String text) {
        // contentEquals compares the text's characters, so styled text still matches. isShown also
        // needs every ancestor to be visible, so rows hidden inside a GONE parent are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth first, children in index order: the first match in that order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts the device (Robolectric's location manager) at a place, GPS on. */
    protected static void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // With GPS on and a last known location set, LocationController.getLocation hands this
        // location straight to onLocationReceived without asking for updates.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }
}
