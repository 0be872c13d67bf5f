/*
 * Stand-in for com.akexorcist.googledirection.model.Direction (akexorcist GoogleDirectionLibrary),
 * which no registry here serves; the Directions server it asks cannot be had either. This plain
 * stand-in answers from the request itself: one route with one straight leg from origin to
 * destination.
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A directions answer: status "OK" and a single route.
 */
public class Direction {

    private final String status = "OK";
    private final List<Route> routeList = new ArrayList<>();

    public Direction(LatLng origin, LatLng destination) {
        routeList.add(new Route(origin, destination));
    }

    public String getStatus() {
        return status;
    }

    public boolean isOK() {
        return "OK".equals(status);
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
