// Stand-in for the error reporting API of the Moloco SDK (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.error.api;

/** Where the crash reporter sends the SDK's errors; no method of it is called in this build. */
public interface ErrorApi {
}
