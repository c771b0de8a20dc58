package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Stand-in for Chartboost (an ad service, not rebuilt): each ad is a plain dialog on the activity
 * given to onCreate; closing the rewarded video completes it and grants the reward.
 */
public class Chartboost {
    private static Activity activity;
    private static ChartboostDelegate delegate;

    public static void onCreate(Activity hostActivity) {
        activity = hostActivity;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /**
     * The location is ignored here, while Chartboost shows the ad cached for that location.
     */
    public static void showInterstitial(String location) {
        show("Chartboost interstitial", null);
    }

    public static void showRewardedVideo(final String location) {
        show("Chartboost rewarded video", new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                delegate.didCompleteRewardedVideo(location);
            }
        });
    }

    private static void show(String title, DialogInterface.OnDismissListener onClose) {
        Dialog ad = new Dialog(activity);
        ad.setTitle(title);
        ad.setOnDismissListener(onClose);
        ad.show();
    }
}
