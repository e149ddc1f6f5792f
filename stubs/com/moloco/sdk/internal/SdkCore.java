// Stand-in for the Moloco SDK's core instance (an ad SDK that cannot be had here): the object the
// SDK keeps once it is set up, which SingletonLocator.sdkInstance holds. No method of it is called
// in this program.
package com.moloco.sdk.internal;

/** The set-up SDK; SingletonLocator holds the one instance, null until the SDK is set up. */
public interface SdkCore {
}
