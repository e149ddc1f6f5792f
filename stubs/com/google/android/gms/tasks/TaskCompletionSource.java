// Stand-in for Google Play services' TaskCompletionSource: the side that completes a Task.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completes its task once, with a result or a failure; unlike Play services, this stub has no
 * cancellation and no throwing setResult or setException.
 */
public class TaskCompletionSource<TResult> {

    private final Completable<TResult> task = new Completable<>();

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task with the result; false when it was already complete. */
    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    /** Fails the task with the exception; false when it was already complete. */
    public boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }

    private static final class Completable<TResult> extends Task<TResult> {
        boolean complete;
        TResult result;
        Exception exception;
        /** The listener calls added before completion, made when the task completes. */
        final List<Runnable> waiting = new ArrayList<>();

        boolean complete(TResult result, Exception exception) {
            List<Runnable> calls;
            synchronized (this) {
                if (complete) {
                    return false;
                }
                this.result = result;
                this.exception = exception;
                complete = true;
                calls = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Runnable call : calls) {
                call.run();
            }
            return true;
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Play services throws RuntimeExecutionException here, while this stub throws a
                // plain RuntimeException that wraps the failure.
                throw new RuntimeException(exception);
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return addOnCompleteListener(MAIN_THREAD, listener);
        }

        @Override
        public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
            Runnable call = () -> executor.execute(() -> listener.onComplete(this));
            synchronized (this) {
                if (!complete) {
                    waiting.add(call);
                    return this;
                }
            }
            call.run();
            return this;
        }
    }
}
