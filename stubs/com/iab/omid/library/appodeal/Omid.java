// Stand-in for the IAB Open Measurement SDK (Appodeal's build; not to be had): activation and the
// time of the app's last activity, nothing measured.
package com.iab.omid.library.appodeal;

import android.content.Context;

public final class Omid {

    private static volatile boolean active;
    /** When updateLastActivity last ran, in ms since the epoch. */
    public static volatile long lastActivityMillis;

    private Omid() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static void updateLastActivity() {
        lastActivityMillis = System.currentTimeMillis();
    }
}
