// Stand-in for the Moloco SDK's native ad video asset under its R8 name "d_2" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.internal.publisher.nativead.model;

/** A video asset, given as a VAST document. */
public final class d_2 extends e_2 {

    /** The VAST XML of the video. */
    public final String vastTag;

    public d_2(int id, String vastTag, boolean required) {
        super(id, required);
        this.vastTag = vastTag;
    }
}
