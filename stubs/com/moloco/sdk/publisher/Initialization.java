// Stand-in for the Moloco SDK's init outcome (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** Whether the SDK's init succeeded. */
public enum Initialization {
    SUCCESS,
    FAILURE
}
