// Stand-in for the success case of the Moloco SDK's result type (an ad SDK that cannot be had
// here).
package com.moloco.sdk.internal;

/** A step that succeeded, with what it produced. */
public final class ParseSuccess extends MediaCache {

    /** What the step produced. */
    public final Object value;

    public ParseSuccess(Object value) {
        this.value = value;
    }
}
