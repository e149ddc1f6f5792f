// Stand-in for a metrics recorder type of the Moloco SDK under its R8 name "b" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.acm.recorder;

/** Records the SDK's metrics; the full-screen ad activity holds one while an ad shows. */
public interface b {
}
