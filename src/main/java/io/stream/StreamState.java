package io.stream;

import resume.Resumable;

import suspend.SuspendFrame;

/**
 * Holds the state for re-entering StreamChannel.awaitBytes, which is called with 0 and this frame.
 */
public final class StreamState extends SuspendFrame {
    public final StreamChannel owner;
    public Object result;
    public int savedValue;
    public int label;

    public StreamState(StreamChannel owner, Resumable continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitBytes(0, this);
    }
}
