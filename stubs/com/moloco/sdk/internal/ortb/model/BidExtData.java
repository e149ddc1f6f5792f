// Stand-in for the Moloco SDK's OpenRTB bid extension model (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.ortb.model;

import org.json.JSONObject;

/** The SDK's extension of a bid ("ext"), which the load callbacks hand on with the ad. */
public final class BidExtData {

    /** The extension object as the bid carried it. */
    public final JSONObject data;

    public BidExtData(JSONObject data) {
        this.data = data;
    }
}
