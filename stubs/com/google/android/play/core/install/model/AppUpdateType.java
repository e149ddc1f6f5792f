// Stand-in for Play Core's AppUpdateType (Play Core is an AAR): the kinds of in-app update flow.
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    /** The user may keep using the app while the update downloads, and installs it later. */
    public static final int FLEXIBLE = 0;
    /** A full-screen flow that updates and restarts the app before it can be used again. */
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
