// Stand-in for a timer metric of the Moloco SDK's metrics library (ACM), an ad SDK that cannot be
// had here.
package com.moloco.sdk.acm;

import android.os.SystemClock;

/** A timer metric: started when it is made, it measures how long the step it names takes. */
public final class AcmEvent {

    public final String name;
    private final long startMillis = SystemClock.elapsedRealtime();

    public AcmEvent(String name) {
        this.name = name;
    }

    /** The event that records the time from the start until now, in milliseconds. */
    public AcmComponent toEvent() {
        return new AcmComponent(name, SystemClock.elapsedRealtime() - startMillis);
    }
}
