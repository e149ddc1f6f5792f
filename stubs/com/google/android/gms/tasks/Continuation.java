// Stand-in for Google Play services' Continuation: the next step after a task completes, given
// the completed task (which may have failed).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult then(Task<TResult> task) throws Exception;
}
