// Stand-in for a timer metric of the Moloco SDK's metrics library (ACM), an ad SDK that cannot be
// had here.
package com.moloco.sdk.acm.recorder;

import android.os.SystemClock;

import com.moloco.sdk.acm.AcmComponent;

/**
 * A timer metric: it starts when it is made and measures until it is stopped; the recorder its
 * events go to travels with it.
 */
public final class RecorderConfig {

    public final EventRecorder recorder;
    public final String name;
    public final long startMillis;

    public RecorderConfig(EventRecorder recorder, String name) {
        this.recorder = recorder;
        this.name = name;
        this.startMillis = SystemClock.elapsedRealtime();
    }

    /** The event that records the time from the start until now, in milliseconds. */
    public AcmComponent stop() {
        return new AcmComponent(name, SystemClock.elapsedRealtime() - startMillis);
    }
}
