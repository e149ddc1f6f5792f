// Stand-in for the Vungle SDK's Android platform under its R8 name (an ad SDK that cannot be had
// here): device facts read from the system.
package com.vungle.ads.internal.platform;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.appset.AppSetIdInfo;

public final class c_2 {

    public final Context context;

    /** The app set ID Play services gave; null until it has. */
    public String appSetId;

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

    /** Keeps the app set ID from Play services' answer. */
    public static void a(c_2 platform, AppSetIdInfo info) {
        platform.appSetId = info.getId();
    }
}
