// Stand-in for the Moloco SDK's result type under the name the app gives it (an ad SDK that cannot
// be had here): the outcome of a step that either succeeds with a value or fails with an error.
package com.moloco.sdk.internal;

/** A step's outcome: a {@link ParseSuccess} or a {@link ParseFailure}. */
public abstract class MediaCache {

    MediaCache() {
    }
}
