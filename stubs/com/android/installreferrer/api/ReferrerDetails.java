// Stand-in for the Play Install Referrer library's ReferrerDetails (an AAR that cannot be had
// here): the install referrer the Play Store answers with, read from its bundle.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {

    private final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The referrer URL; null when the Play Store gave none. */
    public String getInstallReferrer() {
        return bundle.getString("install_referrer");
    }

    /** The app's version at install; null when not given. */
    public String getInstallVersion() {
        return bundle.getString("install_version");
    }

    /** The timestamps below are in seconds; 0 when not given. */
    public long getReferrerClickTimestampSeconds() {
        return bundle.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return bundle.getLong("install_begin_timestamp_seconds");
    }

    public long getReferrerClickTimestampServerSeconds() {
        return bundle.getLong("referrer_click_timestamp_server_seconds");
    }

    public long getInstallBeginTimestampServerSeconds() {
        return bundle.getLong("install_begin_timestamp_server_seconds");
    }

    /** Whether the app was launched as a Google Play Instant app; false when not given. */
    public boolean getGooglePlayInstantParam() {
        return bundle.getBoolean("google_play_instant");
    }
}
