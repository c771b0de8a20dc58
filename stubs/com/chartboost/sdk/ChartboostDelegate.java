package com.chartboost.sdk;

/** Stand-in for Chartboost's callbacks (an ad service, not rebuilt). */
public abstract class ChartboostDelegate {
    /**
     * Chartboost's own callback also takes the reward amount.
     */
    public void didCompleteRewardedVideo(String location) {
    }
}
