/*
 * Stand-in for com.akexorcist.googledirection.util.DirectionConverter (akexorcist
 * GoogleDirectionLibrary), which no registry here serves.
 */
package com.akexorcist.googledirection.util;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

/**
 * Turns direction points into map shapes.
 */
public class DirectionConverter {

    /**
     * A line through the points in order; width is in dp and becomes pixels here.
     */
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        float widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,
                context.getResources().getDisplayMetrics());
        PolylineOptions polylineOptions = new PolylineOptions().width(widthPx).color(color);
        for (LatLng location : locationList) {
            polylineOptions.add(location);
        }
        return polylineOptions;
    }
}
