// Stand-in for the Moloco SDK's JSON settings under their R8 name "n_2" (an ad SDK that cannot be
// had here).
package com.moloco.sdk.internal;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class n_2 {

    /** The JSON format the SDK decodes server answers with: keys it does not know are skipped. */
    public static final Json c = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    private n_2() {
    }
}
