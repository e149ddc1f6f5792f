// Stand-in for the error handler of the Moloco SDK (an ad SDK that cannot be had here): the core
// service locator hands it out; nothing in this build calls it.
package com.moloco.sdk.internal.error;

/** Handles the SDK's errors. */
public final class ErrorHandler {
}
