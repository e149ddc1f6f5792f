// Stand-in for a decoder of the Moloco SDK's OpenRTB bid response under its R8 name "h_2" (an ad
// SDK that cannot be had here): it keeps the JSON format it decodes with.
package com.moloco.sdk.internal.ortb.model;

import kotlinx.serialization.json.Json;

public final class h_2 {

    /** The JSON format. */
    public final Json a;

    public h_2(Json json) {
        this.a = json;
    }
}
