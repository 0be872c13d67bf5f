/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps Android API). Only
 * AndroidX versions of play-services-maps are served, so this plain stand-in takes its place.
 */
package com.google.android.gms.maps.model;

/**
 * Describes a marker for GoogleMap.addMarker.
 */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
