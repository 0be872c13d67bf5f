/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps Android API). Only
 * AndroidX versions of play-services-maps are served, so this plain stand-in takes its place.
 */
package com.google.android.gms.maps;

/**
 * Told when a map is ready to use.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
