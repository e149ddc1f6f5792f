// Stand-in for Google Play services' Tasks: ways to make tasks.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    private Tasks() {
    }

    /** A task that has already succeeded with the given result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.trySetResult(result);
        return source.getTask();
    }

    /** A task that has already failed with the given exception. */
    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.trySetException(exception);
        return source.getTask();
    }

    /**
     * Runs the callable on the executor; the task succeeds with what it returns or fails with
     * what it throws.
     */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.trySetResult(callable.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }
}
