// Stand-in for Google Play services' Task: an asynchronous operation and, once complete, its
// result.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task. */
    public abstract TResult getResult();

    /**
     * Adds a listener told on the main thread once the task completes; when it already has, the
     * listener is told straight after the main thread's current work.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** Posts the listener's call to the main thread, as Play services calls its listeners. */
    static <TResult> void notifyOnMainThread(Task<TResult> task, OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(task));
    }
}
