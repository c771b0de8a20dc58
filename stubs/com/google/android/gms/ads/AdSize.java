package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's ad size (an ad service, not rebuilt): the banner is 50 dp high. */
public class AdSize {
    /**
     * No width here; AdMob's BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);
    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
