/*
 * Holds the suspended state of a Pipeline.process call, keeping the values it needs across the
 * suspension in the named fields; invokeSuspend stores the resumed value, sets label's top bit and
 * re-enters process with itself and two nulls.
 */
package app.core;

import app.analytics.AnalyticsStore;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public Object previous;

    public Object result;

    public final Pipeline delegate;

    public AnalyticsStore request;

    public PresetPropManager cache;

    public PropertyBag holder;

    public String key;

    public SuspendContinuation(Pipeline pipeline, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.delegate = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.process(null, null, this);
    }
}
