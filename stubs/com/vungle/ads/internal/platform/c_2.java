// Stand-in for the Vungle SDK's Android platform under its R8 name (an ad SDK that cannot be had
// here): device facts read from the system.
package com.vungle.ads.internal.platform;

import android.content.Context;
import android.webkit.WebSettings;

public final class c_2 {

    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    /** Hands the web view's default user agent to the consumer; null when the system has none to give. */
    public static void b(c_2 platform, r3.a consumer) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(platform.context);
        } catch (RuntimeException e) {
            userAgent = null;
        }
        consumer.accept(userAgent);
    }
}
