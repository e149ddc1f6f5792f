// Stand-in for Google Play services' Tasks: ways to make tasks.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    /** A task that has already succeeded with the given result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public TResult getResult() {
                return result;
            }

            @Override
            public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
                Task.notifyOnMainThread(this, listener);
                return this;
            }
        };
    }
}
