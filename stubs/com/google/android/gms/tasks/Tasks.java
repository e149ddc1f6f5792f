// Stand-in for Google Play services' Tasks: ways to make tasks.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** A task that succeeds, with the tasks, once each of them has completed (failed or not). */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        TaskCompletionSource<List<Task<?>>> source = new TaskCompletionSource<>();
        List<Task<?>> all = Arrays.asList(tasks);
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            source.trySetResult(all);
        }
        for (Task<?> task : tasks) {
            task.addOnCompleteListener(Task.DIRECT, done -> {
                if (left.decrementAndGet() == 0) {
                    source.trySetResult(all);
                }
            });
        }
        return source.getTask();
    }
}
