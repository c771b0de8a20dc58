/*
 * Lays out every armored dialog the same way and routes its clicks. The constructor only keeps the
 * message and two string resource ids. onCreate fills the shared layout from them and listens to
 * each button it shows. onClick closes the dialog before handing yes to the subclass's onYes.
 */
package com.armored.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.gilsgames.arrangehouse.R;

/**
 * What the armored dialogs share: a message, a yes button and, where a no is given, a no button.
 * Either button closes the dialog; yes then does the dialog's own work.
 */
abstract class ArmoredDialog extends Dialog implements View.OnClickListener {
    protected final Activity mActivity;
    private final String mMessage;
    private final int mYesText;
    private final int mNoText;

    /** A noText of 0 leaves the dialog with its yes button alone. */
    ArmoredDialog(Activity a, String message, int yesText, int noText) {
        super(a);
        mActivity = a;
        mMessage = message;
        mYesText = yesText;
        mNoText = noText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_armored);
        ((TextView) findViewById(R.id.dlg_message)).setText(mMessage);
        Button yes = findViewById(R.id.dlg_yes);
        yes.setText(mYesText);
        yes.setOnClickListener(this);
        Button no = findViewById(R.id.dlg_no);
        // GONE rather than INVISIBLE, so a lone yes button leaves no empty slot, and the hidden no
        // button never gets a listener.
        if (mNoText == 0) {
            no.setVisibility(View.GONE);
        } else {
            no.setText(mNoText);
            no.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.dlg_yes) {
            onYes();
        }
    }

    protected abstract void onYes();
}
