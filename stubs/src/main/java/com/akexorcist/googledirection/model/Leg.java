/*
 * Stand-in for com.akexorcist.googledirection.model.Leg (akexorcist GoogleDirectionLibrary), which
 * no registry here serves. This plain stand-in is a straight line from start to end.
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * One leg of a Route, from its start point to its end point.
 */
public class Leg {

    private final LatLng start;
    private final LatLng end;

    public Leg(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The points to draw the leg through: its start, then its end.
     */
    public ArrayList<LatLng> getDirectionPoint() {
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        return points;
    }
}
