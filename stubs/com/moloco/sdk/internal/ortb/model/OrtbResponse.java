// Stand-in for the Moloco SDK's OpenRTB bid response model (an ad SDK that cannot be had here):
// the project decodes bid responses into it with kotlinx.serialization.
package com.moloco.sdk.internal.ortb.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/** An OpenRTB bid response, kept as the JSON object it was decoded from. */
public final class OrtbResponse {

    public static final Companion Companion = new Companion();

    /** The response's JSON object as received. */
    public final JsonObject json;

    public OrtbResponse(JsonObject json) {
        this.json = json;
    }

    /** Gives the model's serializer, as for a Kotlin {@code @Serializable} class. */
    public static final class Companion {

        private static final KSerializer<OrtbResponse> SERIALIZER = new Serializer();

        private Companion() {
        }

        public KSerializer<OrtbResponse> serializer() {
            return SERIALIZER;
        }
    }

    /** Reads and writes the response as a JSON object; any other JSON value fails to decode. */
    private static final class Serializer implements KSerializer<OrtbResponse> {

        private final KSerializer<JsonObject> objectSerializer = JsonObject.Companion.serializer();

        @Override
        public SerialDescriptor getDescriptor() {
            return objectSerializer.getDescriptor();
        }

        @Override
        public OrtbResponse deserialize(Decoder decoder) {
            return new OrtbResponse(decoder.decodeSerializableValue(objectSerializer));
        }

        @Override
        public void serialize(Encoder encoder, OrtbResponse value) {
            encoder.encodeSerializableValue(objectSerializer, value.json);
        }
    }
}
