/*
 * Yes closes the offer and calls AppActivity.displayVideoAds to play the Chartboost video; the
 * reward arrives later through the delegate set in ArmoredSDK.initializeSdk, not here.
 */
package com.armored.dialog;

import android.app.Activity;

import com.gilsgames.arrangehouse.R;

import org.cocos2dx.cpp.AppActivity;

/** Offers a video for a reward; yes plays it, no closes the dialog. */
public class RewardedVideoDialog extends ArmoredDialog {
    public RewardedVideoDialog(Activity a) {
        super(a, a.getString(R.string.video_message), R.string.video_yes, R.string.video_no);
    }

    @Override
    protected void onYes() {
        AppActivity.displayVideoAds();
    }
}
