/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API). Only AndroidX
 * versions of play-services-maps are served, so this plain stand-in takes its place.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move made by CameraUpdateFactory: where to look and at what zoom.
 */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
