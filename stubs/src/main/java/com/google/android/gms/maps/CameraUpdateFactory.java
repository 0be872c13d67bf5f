/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps Android API). Only
 * AndroidX versions of play-services-maps are served, so this plain stand-in takes its place.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Makes camera updates for GoogleMap.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
