// Stand-in for the event recorder of the Moloco SDK's metrics library (ACM), an ad SDK that cannot
// be had here.
package com.moloco.sdk.acm.recorder;

import com.moloco.sdk.acm.AcmComponent;

import kotlin.coroutines.Continuation;

/** Records metric events. */
public interface EventRecorder {

    /** Records the event (a suspend function: Unit, or the suspension marker). */
    Object record(AcmComponent event, Continuation completion);
}
