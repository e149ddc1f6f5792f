// Stand-in for the Google Mobile Ads mediation test suite's NetworkAdapter (methods under their R8 names).
package com.google.android.ads.mediationtestsuite.dataobjects;

/**
 * The mediation adapter a network config tests.
 */
public class NetworkAdapter {

    private final String className;

    public NetworkAdapter(String className) {
        this.className = className;
    }

    /** The adapter's class name, as ad responses report the adapter that filled them. */
    public String d() {
        return className;
    }
}
