// Stand-in for the Vungle SDK's asset downloader under its R8 name (an ad SDK that cannot be had here).
package com.vungle.ads.internal.load;

public final class j_2 {

    private j_2() {
    }

    /** Reports the failure of a download to its listener. */
    public static void a(k_2 listener, Throwable error) {
        listener.onError(error);
    }
}
