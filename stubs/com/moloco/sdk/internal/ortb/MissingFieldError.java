// Stand-in for a Moloco SDK bid response parse error (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.ortb;

import java.util.List;

/** A bid response that lacked fields the model requires. */
public final class MissingFieldError {

    /** The names of the missing fields, as the deserializer reported them. */
    public final List<String> fields;

    public MissingFieldError(List<String> fields) {
        this.fields = fields;
    }
}
