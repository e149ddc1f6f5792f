// Stand-in for Google Play services' TaskCompletionSource: the side that completes a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final Completable<TResult> task = new Completable<>();

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task with the result; false when it was already complete. */
    public boolean trySetResult(TResult result) {
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.result = result;
            task.complete = true;
            return true;
        }
    }

    private static final class Completable<TResult> extends Task<TResult> {
        boolean complete;
        TResult result;

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete;
        }

        @Override
        public synchronized TResult getResult() {
            return result;
        }
    }
}
