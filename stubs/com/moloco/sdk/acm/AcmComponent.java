// Stand-in for a metric event of the Moloco SDK's metrics library (ACM), an ad SDK that cannot be
// had here.
package com.moloco.sdk.acm;

/** One metric event: its name and its value (a count, or a duration in milliseconds). */
public final class AcmComponent {

    public final String name;
    public final long value;

    public AcmComponent(String name, long value) {
        this.name = name;
        this.value = value;
    }
}
