// Stand-in for the Vungle SDK's initializer under its R8 name (an ad SDK that cannot be had here).
package com.vungle.ads.internal;

import com.vungle.ads.a1_2;

import kotlin.Lazy;

public final class d2_2 {

    private d2_2() {
    }

    /** Makes the service the init waits for (its value is made on the first read), then reports success. */
    public static void a(a1_2 callback, Lazy service) {
        service.getValue();
        callback.onSuccess();
    }
}
