// Stand-in for a Moloco SDK bid response parse error (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.ortb;

/** A bid response that could not be parsed or processed for any reason but a missing field. */
public final class GenericParseError {

    /** What went wrong. */
    public final Exception cause;

    public GenericParseError(Exception cause) {
        this.cause = cause;
    }
}
