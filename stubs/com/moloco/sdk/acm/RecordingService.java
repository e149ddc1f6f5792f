// Stand-in for the recording service of the Moloco SDK's metrics library (ACM), an ad SDK that
// cannot be had here. It sends nothing: the events stay in its list.
package com.moloco.sdk.acm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Keeps the metric events recorded, one at a time under a lock. */
public final class RecordingService {

    /** The events recorded, oldest first. */
    public final List<AcmComponent> events = Collections.synchronizedList(new ArrayList<>());

    private final Mutex lock = MutexKt.Mutex(false);

    /**
     * Records the event once the lock is free (a suspend function: Unit, or the suspension marker
     * while it waits for the lock; AcmSuspendContinuation keeps the event and the lock meanwhile).
     */
    public Object execute(AcmComponent event, Continuation completion) {
        AcmSuspendContinuation state;
        if (completion instanceof AcmSuspendContinuation
                && (((AcmSuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (AcmSuspendContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new AcmSuspendContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.lastValue);
                state.owner = event;
                state.result = lock;
                state.label = 1;
                if (lock.lock(null, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.lastValue);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Mutex held = state.result;
        try {
            events.add(state.owner);
        } finally {
            held.unlock(null);
        }
        return Unit.INSTANCE;
    }
}
