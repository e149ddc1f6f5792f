// Stand-in for Google Play services' Task: an asynchronous operation and, once complete, its
// result.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task. */
    public abstract TResult getResult();
}
