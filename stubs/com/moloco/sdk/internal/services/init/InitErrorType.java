// Stand-in for the SDK init error types of the Moloco SDK (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.services.init;

/** Why the SDK's init failed. */
public enum InitErrorType {
    /** The init request could not reach Moloco's server. */
    NO_CONNECTION
}
