// Stand-in for a native ad of the Moloco SDK under its R8 name "q_2" (an ad SDK that cannot be had
// here): the project reads the video asset of its parsed assets.
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.nativead.model.d_2;

public final class q_2 {

    /** The ad's parsed assets. */
    public final Assets b;

    public q_2(Assets assets) {
        this.b = assets;
    }

    /** The assets parsed from the ad's markup. */
    public static final class Assets {

        /** The video asset, or null when the ad has no video. */
        public final d_2 c;

        public Assets(d_2 video) {
            this.c = video;
        }
    }
}
