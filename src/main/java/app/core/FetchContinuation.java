/*
 * Holds the suspended state of a TaskRunner call; invokeSuspend stores the resumed value, sets the
 * top bit of label as a resume marker and re-enters TaskRunner.resume with itself.
 */
package app.core;

import org.json.JSONException;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public Object result;

    public final TaskRunner delegate;

    public TaskRunner config;

    public FetchContinuation(TaskRunner runner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.delegate = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.resume(this);
    }
}
