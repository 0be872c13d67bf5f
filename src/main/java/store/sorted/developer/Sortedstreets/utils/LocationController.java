package store.sorted.developer.Sortedstreets.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Fetches the device's location once from LocationManager, GPS first, then network.
 */
public class LocationController {

    private static LocationController sInstance;
    private final Context mContext;

    private LocationController(Context context) {
        mContext = context;
    }

    /**
     * One controller per application: a new application context gets a new controller.
     */
    public static LocationController getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new LocationController(appContext);
        }
        return sInstance;
    }

    /**
     * With neither GPS nor network enabled, only onLocationDisabled is called. Otherwise
     * onLocationRequested comes first, then onLocationReceived with the last known location of an
     * enabled provider, or else with the first update of the preferred one. Missing location
     * permission ends in onError.
     */
    public void getLocation(final Callbacks callbacks) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsEnabled && !networkEnabled) {
            callbacks.onLocationDisabled();
            return;
        }
        callbacks.onLocationRequested();
        try {
            Location lastKnown = null;
            if (gpsEnabled) {
                lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (lastKnown == null && networkEnabled) {
                lastKnown = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (lastKnown != null) {
                callbacks.onLocationReceived(lastKnown);
                return;
            }
            final LocationManager manager = locationManager;
            String provider = gpsEnabled ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            locationManager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // One fix is all the callers want.
                    manager.removeUpdates(this);
                    callbacks.onLocationReceived(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                    callbacks.onProviderEnabled();
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callbacks.onError();
        }
    }

    /**
     * Implemented by the screens that ask for the location.
     */
    public interface Callbacks {
        void onLocationRequested();

        void onLocationReceived(Location location);

        void onError();

        void onLocationDisabled();

        void onProviderEnabled();
    }
}
