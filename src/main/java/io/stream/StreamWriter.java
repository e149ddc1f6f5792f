package io.stream;

import io.ktor.utils.io.t_2;
import io.ktor.utils.io.v0_2;

import java.io.IOException;
import java.io.OutputStream;

import resume.Resumable;

import suspend.SuspendFrame;

/**
 * The fields carry the channel, stream and running total between resumptions of v0_2.V.
 */
public final class StreamWriter extends SuspendFrame {
    public t_2 channel;
    public OutputStream output;
    public long total;
    public Object result;
    public int label;

    public StreamWriter(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Re-enters v0_2.V with nulls and 0. The state to continue from travels in this frame.
        this.label |= Integer.MIN_VALUE;
        return v0_2.V(null, null, 0L, this);
    }
}
