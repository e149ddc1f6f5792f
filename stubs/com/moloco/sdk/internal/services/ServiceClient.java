// Stand-in for the service client of the Moloco SDK (an ad SDK that cannot be had here); no method
// of it is called in this build.
package com.moloco.sdk.internal.services;

/** The client of the SDK's services. */
public final class ServiceClient {
}
