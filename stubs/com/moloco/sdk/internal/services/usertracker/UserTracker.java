// Stand-in for the user tracker of the Moloco SDK (an ad SDK that cannot be had here): it counts in
// memory and stores nothing.
package com.moloco.sdk.internal.services.usertracker;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Counts the times the user is tracked in this process. */
public final class UserTracker {

    private final Mutex lock = MutexKt.Mutex(false);
    private int count;

    /**
     * Counts one more tracking once the lock is free and answers the count so far (a suspend
     * function: an Integer, or the suspension marker; UserTrackerContinuation keeps the lock while
     * it waits).
     */
    public Object track(Continuation completion) {
        UserTrackerContinuation state;
        if (completion instanceof UserTrackerContinuation
                && (((UserTrackerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (UserTrackerContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new UserTrackerContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.firstState = lock;
                state.label = 1;
                if (lock.lock(null, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Mutex held = (Mutex) state.firstState;
        try {
            return ++state.owner.count;
        } finally {
            held.unlock(null);
        }
    }
}
