package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task (its AAR needs more of Play services at run time): listeners
 * run on the main thread once the task completes, and one bound to an activity is dropped when that
 * activity stops.
 */
public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    /** Called by the stand-ins that hand out tasks. */
    public void setComplete(boolean successful) {
        this.complete = true;
        this.successful = successful;
        for (OnCompleteListener<TResult> listener : listeners) {
            deliver(listener);
        }
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(final Activity activity, final OnCompleteListener<TResult> listener) {
        listeners.add(listener);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStopped(Activity stopped) {
                if (stopped == activity) {
                    listeners.remove(listener);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
            public void onActivityDestroyed(Activity a) {}
        });
        if (complete) {
            deliver(listener);
        }
        return this;
    }

    private void deliver(final OnCompleteListener<TResult> listener) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (listeners.remove(listener)) {
                    listener.onComplete(Task.this);
                }
            }
        });
    }
}
