// Stand-in for the Moloco SDK's OpenRTB bid response parser (an ad SDK that cannot be had here):
// the project's parse coroutine (ParseOrtbContinuation) reads the JSON format it holds.
package com.moloco.sdk.internal.ortb;

import kotlinx.serialization.json.Json;

/** Parses bid responses with one JSON format. */
public final class OrtbResponseParser {

    /** The JSON format bid responses are decoded with. */
    public final Json jsonFormat;

    public OrtbResponseParser(Json jsonFormat) {
        this.jsonFormat = jsonFormat;
    }
}
