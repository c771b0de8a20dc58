package com.playphone.psgn;

import android.app.Activity;

/** Stand-in for PlayPhone's store SDK (a service, not rebuilt): it counts the activities it is told of. */
public class PSGN {
    private static int activities;

    public static void incrementActivity(Activity activity) {
        activities++;
    }

    public static void decrementActivity(Activity activity) {
        activities--;
    }
}
