/*
 * Stand-in for com.akexorcist.googledirection.model.Route (akexorcist GoogleDirectionLibrary),
 * which no registry here serves. This plain stand-in holds one straight leg.
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One route of a Direction: a single leg from origin to destination.
 */
public class Route {

    private final List<Leg> legList = new ArrayList<>();

    public Route(LatLng origin, LatLng destination) {
        legList.add(new Leg(origin, destination));
    }

    public List<Leg> getLegList() {
        return legList;
    }
}
