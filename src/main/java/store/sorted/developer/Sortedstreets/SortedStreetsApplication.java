/*
 * Keeps a static reference to the running Application, initialises the Facebook SDK at startup and
 * passes a single connectivity listener to ConnectivityReceiver.
 */
package store.sorted.developer.Sortedstreets;

import android.app.Application;

import com.facebook.FacebookSdk;

import store.sorted.developer.Sortedstreets.service.ConnectivityReceiver;

public class SortedStreetsApplication extends Application {
    private static SortedStreetsApplication sInstance;

    @Override public void onCreate() {
        super.onCreate();
        // getInstance returns null until onCreate has run.
        sInstance = this;
        FacebookSdk.sdkInitialize(this);
    }

    public static SortedStreetsApplication getInstance() {
        return sInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // The listener goes into a single static field, so each call replaces the previous
        // listener.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
