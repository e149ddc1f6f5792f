// Stand-in for the Moloco SDK's step after a bid response is decoded (an ad SDK that cannot be had
// here).
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.OrtbResponse;

/** Prepares a decoded bid response for use. */
public final class OrtbResponseProcessor {

    private OrtbResponseProcessor() {
    }

    /**
     * The response ready for use. The stand-in's model keeps the response as received, so there is
     * nothing to adjust and the same response is returned.
     */
    public static OrtbResponse process(OrtbResponse response) {
        return response;
    }
}
