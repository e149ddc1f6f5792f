// Stand-in for Play Core's AppUpdateManagerFactory (Play Core is an AAR).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    /** The update manager for the app of the context. */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
