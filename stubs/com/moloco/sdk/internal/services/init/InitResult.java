// Stand-in for the SDK init result of the Moloco SDK (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.services.init;

/** The outcome of the SDK's init; InitErrorResult is the failed one. */
public abstract class InitResult {
}
