/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API). Only AndroidX
 * versions of play-services-maps are served, so this plain stand-in takes its place: it draws
 * nothing and keeps what it is given, which the getters below (not in the real API) show.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map without a renderer: it remembers the camera, the markers and the polylines.
 */
public final class GoogleMap {

    private LatLng cameraTarget;
    private float cameraZoom;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();

    /**
     * Moves the camera at once; there is nothing to animate.
     */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    /** Stand-in only: where the camera looks, null before the first camera update. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** Stand-in only: the camera's zoom level. */
    public float getCameraZoom() {
        return cameraZoom;
    }

    /** Stand-in only: the markers added so far, in order. */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    /** Stand-in only: the polylines added so far, in order. */
    public List<PolylineOptions> getPolylines() {
        return polylines;
    }
}
