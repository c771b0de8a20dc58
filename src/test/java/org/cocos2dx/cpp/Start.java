/*
 * Prints three snapshots of what is on screen: right after setup, after 4 s, and after 15 s. The
 * last one is the newest dialog's view tree, or "no dialog". describe walks the tree depth-first.
 * It writes each view's simple class name, a TextView's text in quotes, and a ViewGroup's children
 * between brackets.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Not a test: the README's start command. It starts AppActivity the way Android does, under
 * Robolectric, lets 15 seconds pass and prints what the screen shows on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started:" + describe(activity.getWindow().getDecorView()));
        // The paused main looper runs the 4 s delayed ad setup only when the clock is moved here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("after 4 s:" + describe(activity.getWindow().getDecorView()));
        // 11 s more, 15 s in all, the point by which the tests expect the more-games dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // getLatestDialog gives null when no dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("after 15 s: " + (dialog == null ? "no dialog"
                : dialog.getClass().getSimpleName() + describe(dialog.getWindow().getDecorView())));
    }

    private static String describe(View view) {
        String text = " " + view.getClass().getSimpleName();
        if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels print; a FrameLayout holding a TextView
            // "Hi" gives  FrameLayout [ TextView "Hi" ].
            text += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            text += " [";
            for (int i = 0; i < group.getChildCount(); i++) {
                // GONE children are skipped while INVISIBLE ones still print, so the hidden banner
                // is left out of the 4 s snapshot.
                if (group.getChildAt(i).getVisibility() != View.GONE) {
                    text += describe(group.getChildAt(i));
                }
            }
            text += " ]";
        }
        return text;
    }
}
