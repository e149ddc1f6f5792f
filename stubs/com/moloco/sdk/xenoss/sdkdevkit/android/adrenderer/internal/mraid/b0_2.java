// Stand-in for the Moloco SDK's MRAID command failure under its R8 name "b0_2" (an ad SDK that
// cannot be had here): an mraid:// URL that gave no command it can run.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public final class b0_2 {

    /**
     * Whether the URL was an mraid:// URL all the same (an unknown or unsupported command), so that
     * the web view must not load it; false for a URL that is not valid or not mraid://.
     */
    public final boolean a;

    /** What went wrong. */
    public final String b;

    public b0_2(boolean mraidUrl, String message) {
        this.a = mraidUrl;
        this.b = message;
    }
}
