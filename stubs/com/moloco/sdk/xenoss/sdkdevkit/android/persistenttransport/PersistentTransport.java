// Stand-in for the Moloco SDK's persistent transport (an ad SDK that cannot be had here): what the
// SDK hands its tracking requests to so that they are sent even after a restart. Plain: the
// implementation keeps what it is given, and nothing is sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/** Sends the SDK's requests, keeping them until they are sent; PersistenceLocator hands out one. */
public interface PersistentTransport {
}
