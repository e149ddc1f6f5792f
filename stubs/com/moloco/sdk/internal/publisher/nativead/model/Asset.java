// Stand-in for the Moloco SDK's native ad asset (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.publisher.nativead.model;

/** One asset of a native ad, parsed from the "assets" array of its OpenRTB native markup. */
public abstract class Asset {

    /** Whether the ad cannot be shown without this asset. */
    public final boolean required;

    /** The asset's id in the ad. */
    public final int id;

    protected Asset(boolean required, int id) {
        this.required = required;
        this.id = id;
    }
}
