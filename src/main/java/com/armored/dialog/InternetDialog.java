/*
 * Passes 0 as the no text, so only the retry button shows; retry closes this dialog and reruns
 * AppActivity.isDataConnection, which the tests show opening a fresh one while still offline.
 */
package com.armored.dialog;

import android.app.Activity;

import com.gilsgames.arrangehouse.R;

import org.cocos2dx.cpp.AppActivity;

/** Says there is no internet connection; its one button closes it and checks again. */
public class InternetDialog extends ArmoredDialog {
    public InternetDialog(Activity a) {
        super(a, a.getString(R.string.internet_message), R.string.internet_retry, 0);
    }

    @Override
    protected void onYes() {
        AppActivity.isDataConnection();
    }
}
