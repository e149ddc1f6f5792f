// Stand-in for Google Play services' Task: an asynchronous operation and, once complete, its
// result or its failure.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    /** Runs each call on the main thread, after the main thread's current work. */
    static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /** Runs each call at once, on the thread that completes the task. */
    static final Executor DIRECT = Runnable::run;

    public abstract boolean isComplete();

    /** True once the task has completed with a result rather than a failure. */
    public abstract boolean isSuccessful();

    /**
     * The result of a successful task. A task still running throws IllegalStateException, and a
     * failed one throws a RuntimeException that wraps its failure, as Play services does.
     */
    public abstract TResult getResult();

    /** The failure of a failed task; null while it runs or once it has succeeded. */
    public abstract Exception getException();

    /**
     * Adds a listener told on the main thread once the task completes; when it already has, the
     * listener is told straight after the main thread's current work.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** Adds a listener told on the executor once the task completes. */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    /**
     * Adds a listener scoped to the activity: it is told on the main thread, unless the activity
     * is finishing or destroyed by then (Play services drops the listeners of a stopped activity).
     */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(task -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                listener.onComplete(task);
            }
        });
    }

    /**
     * Runs the continuation on the executor once this task completes, whether it succeeded or
     * not; the returned task completes as the continuation's task does. A continuation that
     * throws, or returns null, fails the returned task.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor,
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, task -> {
            try {
                follow(continuation.then(task), next);
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next.getTask();
    }

    /**
     * Runs the continuation on the executor once this task completes, whether it succeeded or
     * not; the returned task gets what it returns, or fails with what it throws.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
            Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, task -> {
            try {
                next.trySetResult(continuation.then(task));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next.getTask();
    }

    /**
     * Runs the continuation on the executor with the result once this task succeeds; a failure
     * passes on to the returned task without running it.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor,
            SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, task -> {
            if (!task.isSuccessful()) {
                next.trySetException(task.getException());
                return;
            }
            try {
                follow(continuation.then(task.getResult()), next);
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next.getTask();
    }

    /** Completes next as the following task completes. */
    private static <T> void follow(Task<T> following, TaskCompletionSource<T> next) {
        if (following == null) {
            next.trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        following.addOnCompleteListener(DIRECT, done -> {
            if (done.isSuccessful()) {
                next.trySetResult(done.getResult());
            } else {
                next.trySetException(done.getException());
            }
        });
    }
}
