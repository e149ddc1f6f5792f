// Stand-in for the companion object of the Moloco SDK's AutoPlayPolicy, which R8 put in this
// package (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.services.bidtoken;

/** AutoPlayPolicy.Companion; nothing of it is called here. */
public final class AutoPlayPolicyCompanion {
}
