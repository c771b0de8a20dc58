/*
 * Formats the exit message with ArmoredSDK.gameName when the dialog is built, so initSocial has to
 * have run for the game's name to appear; yes then finishes the host activity.
 */
package com.armored.dialog;

import android.app.Activity;

import com.gilsgames.arrangehouse.R;

import org.cocos2dx.cpp.ArmoredSDK;

/** Asks before leaving the game, naming it; yes finishes the activity, no closes the dialog. */
public class ExitDialog extends ArmoredDialog {
    public ExitDialog(Activity a) {
        super(a, a.getString(R.string.exit_message, ArmoredSDK.gameName), R.string.exit_yes, R.string.exit_no);
    }

    @Override
    protected void onYes() {
        mActivity.finish();
    }
}
