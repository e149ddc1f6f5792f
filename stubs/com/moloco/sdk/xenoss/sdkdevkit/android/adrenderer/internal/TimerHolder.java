// Stand-in for the Moloco SDK's countdown timer (an ad SDK that cannot be had here): the seconds
// left of a countdown that runs in a coroutine scope, a second a step, down to 0.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A countdown from the given number of seconds, started at once; tracker.restart swaps in a new
 * countdown and ticks then follows that one.
 */
public final class TimerHolder {

    /** Where the countdowns run. */
    public final CoroutineScope scope;
    /** Holds the countdown that ticks follows. */
    public final Tracker tracker;
    /** The seconds left of the countdown in the tracker. */
    public final Flow<Integer> ticks;

    public TimerHolder(int seconds, CoroutineScope scope) {
        this.scope = scope;
        this.tracker = new Tracker(CoroutineUtils.createState(seconds, scope, null));
        // Each new countdown replaces the one followed so far, whose collection is cancelled.
        this.ticks = FlowKt.flatMapLatest(tracker.current, (countdown, continuation) -> countdown);
    }

    /** The countdown a timer follows. */
    public static final class Tracker {

        final MutableStateFlow<Flow<Integer>> current;

        Tracker(Flow<Integer> first) {
            this.current = StateFlowKt.MutableStateFlow(first);
        }

        /** Follows the given countdown from now on, dropping the one followed before. */
        public void restart(Flow<Integer> countdown) {
            current.setValue(countdown);
        }
    }
}
