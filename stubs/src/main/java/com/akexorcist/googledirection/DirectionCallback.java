/*
 * Stand-in for com.akexorcist.googledirection.DirectionCallback (akexorcist GoogleDirectionLibrary),
 * which no registry here serves; the Directions server it asks cannot be had either. This plain
 * stand-in answers from the request itself: one route with one straight leg from origin to
 * destination.
 */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

/**
 * Receives the answer to GoogleDirection's execute, on the main thread.
 */
public interface DirectionCallback {
    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}
