// Stand-in for the Google Mobile Ads mediation test suite's NetworkAdapter (methods under their R8 names).
package com.google.android.ads.mediationtestsuite.dataobjects;

/**
 * The mediation adapter a network config tests.
 */
public class NetworkAdapter {

    private final String className;
    private final AdFormat format;

    public NetworkAdapter(String className, AdFormat format) {
        this.className = className;
        this.format = format;
    }

    /** The adapter's class name, as ad responses report the adapter that filled them. */
    public String d() {
        return className;
    }

    /** The ad format the adapter serves. */
    public AdFormat e() {
        return format;
    }
}
