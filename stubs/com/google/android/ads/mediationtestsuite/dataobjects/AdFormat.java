// Stand-in for the Google Mobile Ads mediation test suite's AdFormat.
package com.google.android.ads.mediationtestsuite.dataobjects;

import callbacks.AdLoadListener;
import loading.BannerSourceLoader;
import loading.NativeSourceLoader;
import rewarded.AdLoadTask;

/** The ad format a mediation adapter is tested with. */
public enum AdFormat {
    BANNER("banner", "Banner"),
    INTERSTITIAL("interstitial", "Interstitial"),
    NATIVE("native", "Native"),
    REWARDED("rewarded", "Rewarded");

    private final String formatString;
    private final String displayString;

    AdFormat(String formatString, String displayString) {
        this.formatString = formatString;
        this.displayString = displayString;
    }

    /** The format's name as the test suite's events report it. */
    public String getFormatString() {
        return formatString;
    }

    /** The format's name as the suite's screens show it. */
    public String getDisplayString() {
        return displayString;
    }

    /** A test load of this format for the network config; it tells the listener how it went. */
    public rc.a createAdLoader(NetworkConfig config, AdLoadListener listener) {
        rc.a loader;
        switch (this) {
            case BANNER:
                loader = new BannerSourceLoader();
                break;
            case INTERSTITIAL:
                loader = new rc.j_2();
                break;
            case NATIVE:
                loader = new NativeSourceLoader();
                break;
            default:
                loader = new AdLoadTask();
                break;
        }
        loader.a = config;
        loader.b = listener;
        return loader;
    }
}
