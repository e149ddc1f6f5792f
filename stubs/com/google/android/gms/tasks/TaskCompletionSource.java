// Stand-in for Google Play services' TaskCompletionSource: the side that completes a Task.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {

    private final Completable<TResult> task = new Completable<>();

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task with the result; false when it was already complete. */
    public boolean trySetResult(TResult result) {
        List<OnCompleteListener<TResult>> waiting;
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.result = result;
            task.complete = true;
            waiting = new ArrayList<>(task.listeners);
            task.listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : waiting) {
            Task.notifyOnMainThread(task, listener);
        }
        return true;
    }

    private static final class Completable<TResult> extends Task<TResult> {
        boolean complete;
        TResult result;
        /** Listeners added before completion, told when the task completes. */
        final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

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

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            Task.notifyOnMainThread(this, listener);
            return this;
        }
    }
}
