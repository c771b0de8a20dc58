package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;

/** Stand-in for AppLovin's interstitial (an ad service, not rebuilt): the ad is a plain dialog. */
public class AppLovinInterstitialAd {
    public static void show(Activity activity) {
        Dialog ad = new Dialog(activity);
        ad.setTitle("AppLovin interstitial");
        ad.show();
    }
}
