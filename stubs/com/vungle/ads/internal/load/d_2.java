// Stand-in for the Vungle SDK's base ad loader under its R8 name (an ad SDK that cannot be had here).
package com.vungle.ads.internal.load;

public final class d_2 {

    private d_2() {
    }

    /** Hands the loaded ad to the loader's callback. */
    public static void b(h_2 callback, oj.b advertisement) {
        callback.onSuccess(advertisement);
    }
}
