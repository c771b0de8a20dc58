package com.google.android.gms.tasks;

/** Stand-in for Google Play services' Tasks listener (see Task). */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
