/*
 * Stand-in for com.akexorcist.googledirection.constant.TransportMode (akexorcist
 * GoogleDirectionLibrary), which no registry here serves.
 */
package com.akexorcist.googledirection.constant;

/**
 * Values for GoogleDirection.transportMode.
 */
public class TransportMode {
    public static final String DRIVING = "driving";
}
