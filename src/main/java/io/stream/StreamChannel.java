package io.stream;

import io.ktor.utils.io.CloseToken;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.io.Buffer;
import kotlinx.io.RawSource;

/**
 * A channel that reads its bytes from a source into its buffer as they are asked for (Ktor's
 * channel over a raw source). The reads run in the channel's context, under a job of its own that
 * completes when the source ends.
 */
public final class StreamChannel {
    /** The bytes read from the source and not yet taken. */
    public final Buffer buffer = new Buffer();
    public final RawSource source;
    /** Completes when the source has ended. */
    public final CompletableJob completion;
    /** The parent context with completion as its job: where the reads run. */
    public final CoroutineContext context;
    /** Set when the source has ended; null while it may give more. */
    public CloseToken closedState;

    public StreamChannel(RawSource source, CoroutineContext parent) {
        this.source = source;
        this.completion = JobKt.Job((Job) parent.get(Job.Key));
        this.context = parent.plus(completion);
    }

    /**
     * Suspends until the buffer holds at least min bytes or the source has ended (then closed, see
     * StreamReader); gives whether min bytes are there. A StreamState frame carries min across a
     * suspension and re-enters here.
     */
    public Object awaitBytes(int min, Continuation<? super Boolean> continuation) {
        StreamState frame;
        if (continuation instanceof StreamState && (((StreamState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (StreamState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new StreamState(this, continuation);
        }
        if (frame.label == 0) {
            frame.savedValue = min;
            if (closedState == null) {
                frame.label = 1;
                Object done = BuildersKt.withContext(context, new StreamReader(this, min, null), frame);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        return Boolean.valueOf(buffer.getSize() >= frame.savedValue);
    }
}
