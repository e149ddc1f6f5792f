package com.norletor.ad.data;

import com.norletor.util.DDOBundle;

import app.event.dispatch.EventTrack;

import core.ServiceLocator;

/**
 * Analytics of the ad lib: which ad platform serves the ads, and when its SDK has started. Events
 * go to the Firebase analytics track.
 */
public final class DDOAdAnalytics {

    /** The ad platform in use, such as "admob"; "" until set. */
    private static String platform = "";

    private DDOAdAnalytics() {
    }

    public static void SetPlatform(String name) {
        platform = name;
    }

    /**
     * Logs "ad_init_success" with the platform under "ad_platform".
     */
    public static void AnaInitSuccess() {
        DDOBundle bundle = DDOBundle.obtainWith("ad_platform", platform);
        bundle.label = "ad_init_success";
        // Delivered at once; the logger copies the bundle, so it can go back to the pool after.
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.FirebaseEvent, "d29a7c73fe7eb9f5e89067f78e531c7b", "ad_init_success", bundle);
        bundle.recycle();
    }
}
