// Stand-in for the state info service of the Moloco SDK (an ad SDK that cannot be had here); no
// method of it is called in this build.
package com.moloco.sdk.internal.services;

/** Tells the SDK's events about the app's state. */
public final class StateInfoService {
}
