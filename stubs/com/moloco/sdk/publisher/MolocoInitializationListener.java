// Stand-in for the Moloco SDK's init listener (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** Hears how the SDK's init ended. */
public interface MolocoInitializationListener {

    void onMolocoInitializationStatus(MolocoInitStatus status);
}
