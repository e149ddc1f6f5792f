// Stand-in for the Moloco SDK's internal ad load callback (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.publisher;

/** Hears how the load of an ad ends; AdLoadCallbackImpl is the one kind. */
public interface AdLoadCallback {
}
