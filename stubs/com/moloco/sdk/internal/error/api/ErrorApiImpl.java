// Stand-in for the error reporting API of the Moloco SDK (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.error.api;

/** The error reporting API the crash reporter is made with. */
public final class ErrorApiImpl implements ErrorApi {
}
