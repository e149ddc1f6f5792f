// Stand-in for the shared services of the Moloco SDK (an ad SDK that cannot be had here), which
// the core service locator hands out; no method of it is called in this build.
package com.moloco.sdk.internal.services;

/** The SDK's shared services. */
public final class ServicesHub {
}
