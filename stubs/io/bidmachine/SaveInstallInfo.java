// Stand-in for BidMachine's install info writer (an ad SDK that cannot be had here): puts the
// known fields of an InstallInfo into BidMachine's preferences.
package io.bidmachine;

import android.content.SharedPreferences;

import ads.bidmachine.InstallInfo;

public final class SaveInstallInfo {

    public final InstallInfo info;

    public SaveInstallInfo(InstallInfo info) {
        this.info = info;
    }

    /** Puts each field that is not null under its key; the caller applies the editor. */
    public void invoke(SharedPreferences.Editor editor) {
        if (info.getInstallReferrerUrl() != null) {
            editor.putString("install_referrer_url", info.getInstallReferrerUrl());
        }
        if (info.getInstallVersion() != null) {
            editor.putString("install_version", info.getInstallVersion());
        }
        putLong(editor, "install_referrer_click_sec", info.getInstallReferrerClickSec());
        putLong(editor, "install_begin_sec", info.getInstallBeginSec());
        putLong(editor, "install_referrer_click_server_sec", info.getInstallReferrerClickServerSec());
        putLong(editor, "install_begin_server_sec", info.getInstallBeginServerSec());
        if (info.isGooglePlayInstant() != null) {
            editor.putBoolean("is_google_play_instant", info.isGooglePlayInstant());
        }
    }

    private static void putLong(SharedPreferences.Editor editor, String key, Long value) {
        if (value != null) {
            editor.putLong(key, value);
        }
    }
}
