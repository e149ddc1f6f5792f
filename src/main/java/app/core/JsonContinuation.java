/*
 * Holds the suspended state of a TaskRunner call, including a JSONObject; invokeSuspend stores the
 * resumed value, sets label's top bit and re-enters resumeWith with itself and two nulls.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public Object result;

    public final TaskRunner delegate;

    public JSONObject json;

    public JsonContinuation(TaskRunner runner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.delegate = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.resumeWith(null, this, null);
    }
}
