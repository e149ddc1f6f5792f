// Stand-in for the Singular SDK's entry point (an attribution SDK that cannot be had here): there
// is no Singular server, so nothing is sent and no attribution ever arrives. It keeps the config it
// was started with and whether tracking is stopped, and it hands a link that carries its deep link
// in the opening intent (Singular's "_dl" and "_p" parameters) to the config's link handler; short
// links, which only Singular's servers can resolve, stay unresolved.
package com.singular.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class Singular {

    /** The config of the last successful init, or null before one. */
    public static volatile SingularConfig config;
    /** The application context of the last successful init. */
    public static volatile Context context;

    /** Whether tracking is stopped: Singular keeps this across starts; nothing here stops it. */
    private static volatile boolean trackingStopped;

    private Singular() {
    }

    /**
     * Starts Singular with the config; false, and nothing kept, without a context or a config.
     * The opening link, when it carries its deep link, reaches the link handler on the main
     * thread, as Singular calls it.
     */
    public static boolean init(Context context, SingularConfig config) {
        if (context == null || config == null) {
            return false;
        }
        Context app = context.getApplicationContext();
        Singular.context = app != null ? app : context;
        Singular.config = config;
        SingularLinkParams link = linkOf(config.openIntent);
        SingularLinkHandler handler = config.linkHandler;
        if (link != null && handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onResolved(link));
        }
        return true;
    }

    public static boolean isAllTrackingStopped() {
        return trackingStopped;
    }

    public static void resumeAllTracking() {
        trackingStopped = false;
    }

    /** The link in the intent's data when it names its deep link, or null. */
    private static SingularLinkParams linkOf(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) {
            return null;
        }
        String deeplink = data.getQueryParameter("_dl");
        if (deeplink == null || deeplink.isEmpty()) {
            return null;
        }
        return new SingularLinkParams(deeplink, data.getQueryParameter("_p"), false);
    }
}
