// Stand-in for the crash reporting interface of the Moloco SDK (an ad SDK that cannot be had
// here).
package com.moloco.sdk.internal.error.crash;

/** Reports the SDK's crashes; no method of it is called in this build. */
public interface CrashReporting {
}
