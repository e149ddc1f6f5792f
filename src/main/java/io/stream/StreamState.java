/*
 * A continuation frame for StreamChannel.awaitBytes: it keeps the resumed result, an int saved
 * across the suspension and a step label, and on resumption calls awaitBytes again with itself.
 */
package io.stream;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamState extends ContinuationImpl {
    public final StreamChannel owner;
    public Object result;
    public int savedValue;
    public int label;

    public StreamState(StreamChannel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on the label before re-entering, while the step number stays in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitBytes(0, this);
    }
}
