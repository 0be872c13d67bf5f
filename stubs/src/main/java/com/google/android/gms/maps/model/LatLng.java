/*
 * Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps Android API). Only AndroidX
 * versions of play-services-maps are served, so this plain stand-in takes its place.
 */
package com.google.android.gms.maps.model;

/**
 * A point on the earth, in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
