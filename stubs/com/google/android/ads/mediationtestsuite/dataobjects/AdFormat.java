// Stand-in for the Google Mobile Ads mediation test suite's AdFormat.
package com.google.android.ads.mediationtestsuite.dataobjects;

/** The ad format a mediation adapter is tested with. */
public enum AdFormat {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARDED("rewarded");

    private final String formatString;

    AdFormat(String formatString) {
        this.formatString = formatString;
    }

    /** The format's name as the test suite's events report it. */
    public String getFormatString() {
        return formatString;
    }
}
