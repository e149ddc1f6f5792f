/*
 * A continuation frame holding a ByteReadChannel, an OutputStream and a long total between
 * suspensions, along with the resumed result and a step label.
 */
package io.stream;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.v0_2;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamWriter extends ContinuationImpl {
    public ByteReadChannel channel;
    public OutputStream output;
    public long total;
    public Object result;
    public int label;

    public StreamWriter(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this frame carries state into the call; the other arguments are null and zero.
        return v0_2.V(null, null, 0L, this);
    }
}
