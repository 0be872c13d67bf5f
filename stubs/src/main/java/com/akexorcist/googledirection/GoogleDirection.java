/*
 * Stand-in for com.akexorcist.googledirection.GoogleDirection (akexorcist GoogleDirectionLibrary),
 * which no registry here serves; the Directions server it asks cannot be had either. This plain
 * stand-in answers from the request itself: one route with one straight leg from origin to
 * destination. The real chain goes through request classes; here this class is the request.
 */
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

/**
 * Builds a directions request: withServerKey(key).from(origin).to(destination)
 * .transportMode(mode).execute(callback).
 */
public class GoogleDirection {

    private LatLng origin;
    private LatLng destination;

    private GoogleDirection() {
    }

    /**
     * The key is what the Directions server would check; the stand-in asks no server.
     */
    public static GoogleDirection withServerKey(String serverKey) {
        return new GoogleDirection();
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /**
     * Accepted for the chain; a straight leg is the same for every mode.
     */
    public GoogleDirection transportMode(String transportMode) {
        return this;
    }

    /**
     * Answers later on the main thread, as the real request does once the server replies. There is
     * no server body, so rawBody is null.
     */
    public void execute(final DirectionCallback callback) {
        final Direction direction = new Direction(origin, destination);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDirectionSuccess(direction, null);
            }
        });
    }
}
