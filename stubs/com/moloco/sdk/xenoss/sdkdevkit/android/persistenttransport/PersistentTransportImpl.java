// Stand-in for the Moloco SDK's persistent transport implementation (an ad SDK that cannot be had
// here): the one PersistenceLocator's transport key makes. Plain, with no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/** The transport the SDK's locator makes (PersistenceLocator.getTransport()). */
public final class PersistentTransportImpl implements PersistentTransport {
}
