// Stand-in for kotlinx.coroutines' builders under an R8 name in Ktor's utils package: hands on to
// the real kotlinx.coroutines.
package io.ktor.utils.io;

import io.stream.StreamWriter;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.io.RawSink;
import kotlinx.io.JvmCoreKt;
import kotlinx.io.Source;

public final class v0_2 {

    private v0_2() {
    }

    /**
     * CoroutineScope.launch with its defaults: bit 1 of mask gives the empty context, bit 2 the
     * default start, in place of the arguments given.
     */
    @SuppressWarnings("unchecked")
    public static Job L0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Ktor's ByteReadChannel.copyTo(OutputStream, limit): writes what the channel gives to out
     * until the channel is closed for reading, suspending while it waits for bytes, and gives the
     * count as a Long. A negative limit is refused; the copy runs to the channel's end, as the
     * frame that carries the channel, stream and count (StreamWriter) keeps no limit.
     */
    public static Object V(ByteReadChannel channel, OutputStream out, long limit, Continuation<? super Long> continuation) {
        StreamWriter frame;
        if (continuation instanceof StreamWriter && (((StreamWriter) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (StreamWriter) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
        } else {
            if (limit < 0) {
                throw new IllegalArgumentException("Negative limit: " + limit);
            }
            frame = new StreamWriter(continuation);
            frame.channel = channel;
            frame.output = out;
        }
        RawSink sink = JvmCoreKt.asSink(frame.output);
        while (!frame.channel.isClosedForRead()) {
            Source bytes = frame.channel.getReadBuffer();
            if (bytes.exhausted()) {
                frame.label = 1;
                if (frame.channel.awaitContent(1, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            } else {
                frame.total += bytes.transferTo(sink);
            }
        }
        return Long.valueOf(frame.total);
    }
}
