// Stand-in for the failure case of the Moloco SDK's result type (an ad SDK that cannot be had
// here).
package com.moloco.sdk.internal;

/** A step that failed, with the error that says why. */
public final class ParseFailure extends MediaCache {

    /** Why the step failed. */
    public final Object error;

    public ParseFailure(Object error) {
        this.error = error;
    }
}
