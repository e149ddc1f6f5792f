// Stand-in for the Moloco SDK's native ad asset under its R8 name "e_2" (an ad SDK that cannot be
// had here).
package com.moloco.sdk.internal.publisher.nativead.model;

/** One asset of a native ad, parsed from the ad's JSON "assets" array. */
public abstract class e_2 {

    /** The asset's id in the ad. */
    public final int id;

    /** Whether the ad cannot be shown without this asset. */
    public final boolean required;

    protected e_2(int id, boolean required) {
        this.id = id;
        this.required = required;
    }
}
