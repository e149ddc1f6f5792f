// Stand-in for Google Play services' SuccessContinuation: the next step after a task succeeds,
// given its result and returning the task of the step.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {

    Task<TContinuationResult> then(TResult result) throws Exception;
}
