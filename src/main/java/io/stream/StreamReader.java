/*
 * A coroutine body that tops up a channel's buffer from its raw source until the buffer holds at
 * least the required byte count or the source is exhausted. On exhaustion it closes the source,
 * completes the channel's completion signal and stores a new CloseToken as the channel's closed
 * state. Both the channel and the required count are captured at construction; create copies them
 * into a fresh instance for a given continuation, and invoke builds one and runs its body.
 */
package io.stream;

import com.moloco.sdk.internal.publisher.j0_2;

import common.Utils;

import kotlin.jvm.functions.Function2;

import io.ktor.utils.io.CloseToken;

import java.io.EOFException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.io.RawSource;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class StreamReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StreamChannel channel;
    public final int required;

    public StreamReader(StreamChannel channel, int required, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
        this.required = required;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StreamReader(this.channel, this.required, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        StreamReader reader = (StreamReader) create((CoroutineScope) value, (Continuation) continuation);
        Unit done = Unit.INSTANCE;
        reader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The resumed result is handed to this call before any reading starts.
            j0_2.K1(result);
            long read = 0L;
            StreamChannel channel;
            RawSource source;
            while (true) {
                channel = this.channel;
                long available = Utils.byteCount(channel.buffer);
                long needed = required;
                source = channel.source;
                // The loop ends when enough bytes are buffered or the last read came back
                // negative. Example: required 8 with 3 buffered reads again; a read returning -1
                // leaves read negative and stops the loop. If the buffer already holds 8, read
                // stays 0 and nothing is closed.
                if (available >= needed || read < 0L) {
                    break;
                }
                // Preset to -1 so that a read ending in EOFException counts the same as an
                // exhausted source.
                read = -1L;
                try {
                    // lets EOFException be caught whatever read() declares
                    if (false) {
                        throw (EOFException) null;
                    }
                    // Long.MAX_VALUE lets each read move as much as the source has, not just the
                    // shortfall.
                    read = source.readAtMostTo(channel.buffer, Long.MAX_VALUE);
                } catch (EOFException ignored) {
                }
            }
            // Only exhaustion closes the channel; reaching the required count leaves the source
            // open for later reads.
            if (read == -1L) {
                source.close();
                channel.completion.complete();
                channel.closedState = new CloseToken(null);
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
