// Stand-in for a count metric of the Moloco SDK's metrics library (ACM), an ad SDK that cannot be
// had here.
package com.moloco.sdk.acm;

/** A count metric: each time it is recorded, the thing it names happened once more. */
public final class RecorderLog {

    public final String name;

    public RecorderLog(String name) {
        this.name = name;
    }

    /** The event that records one occurrence. */
    public AcmComponent toEvent() {
        return new AcmComponent(name, 1L);
    }
}
