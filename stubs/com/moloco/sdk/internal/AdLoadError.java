// Stand-in for the Moloco SDK's ad load error (an ad SDK that cannot be had here).
package com.moloco.sdk.internal;

/** Why an ad of an ad unit could not be loaded. */
public final class AdLoadError {

    /** The ad unit the load was for. */
    public final String adUnitId;

    /** What went wrong, for the publisher's logs. */
    public final String description;

    public AdLoadError(String adUnitId, String description) {
        this.adUnitId = adUnitId;
        this.description = description;
    }
}
