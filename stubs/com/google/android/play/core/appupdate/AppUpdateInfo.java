// Stand-in for Play Core's AppUpdateInfo (Play Core is an AAR): what Play says about an update of
// the app.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {

    private final int updateAvailability;
    private final boolean flexibleAllowed;
    private final boolean immediateAllowed;

    public AppUpdateInfo(int updateAvailability, boolean flexibleAllowed, boolean immediateAllowed) {
        this.updateAvailability = updateAvailability;
        this.flexibleAllowed = flexibleAllowed;
        this.immediateAllowed = immediateAllowed;
    }

    /** One of UpdateAvailability's values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** Whether an update flow of the AppUpdateType may be started for this update. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        if (appUpdateType == 0) {
            return flexibleAllowed;
        }
        return appUpdateType == 1 && immediateAllowed;
    }
}
