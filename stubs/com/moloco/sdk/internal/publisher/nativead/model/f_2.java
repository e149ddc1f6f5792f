// Stand-in for the Moloco SDK's native ad event tracker under its R8 name "f_2" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.internal.publisher.nativead.model;

/** One event tracker of a native ad, parsed from the ad's JSON "eventtrackers" array. */
public final class f_2 {

    /** The event it tracks (OpenRTB native event type, e.g. 1 for an impression). */
    public final int event;

    /** How it tracks (OpenRTB native method, 1 for an image pixel, 2 for JavaScript). */
    public final int method;

    /** The tracking URL, or null when the tracker has none. */
    public final String url;

    public f_2(int event, int method, String url) {
        this.event = event;
        this.method = method;
        this.url = url;
    }
}
