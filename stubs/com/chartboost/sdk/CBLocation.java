package com.chartboost.sdk;

/** Stand-in for Chartboost's ad locations (an ad service, not rebuilt). */
public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
}
