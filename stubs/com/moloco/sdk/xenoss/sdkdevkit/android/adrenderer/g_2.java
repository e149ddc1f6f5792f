// Stand-in for the Moloco SDK's ad load listener under its R8 name "g_2" (an ad SDK that cannot be
// had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

/** Hears how loading an ad's creative ends. */
public interface g_2 {

    /** The creative loaded. */
    void a();

    /** Loading failed with an internal error. */
    void a(c_2 internalError);

    /** Loading did not finish in time. */
    void h(a timeoutError);
}
