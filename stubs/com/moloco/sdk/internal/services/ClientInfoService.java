// Stand-in for the client info service of the Moloco SDK (an ad SDK that cannot be had here); no
// method of it is called in this build.
package com.moloco.sdk.internal.services;

/** Tells the SDK's events about the SDK client. */
public final class ClientInfoService {
}
