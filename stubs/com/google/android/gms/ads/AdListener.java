package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener (an ad service, not rebuilt). */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
