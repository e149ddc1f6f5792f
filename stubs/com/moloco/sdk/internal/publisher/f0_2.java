// Stand-in for a class of the Moloco SDK's publisher package under its R8 name "f0_2" (an ad SDK
// that cannot be had here): a native ad's video, made from its video asset.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.publisher.nativead.model.d_2;

public final class f0_2 {

    /** The video asset, with the VAST document of the video. */
    public final d_2 video;

    public f0_2(d_2 video) {
        this.video = video;
    }
}
