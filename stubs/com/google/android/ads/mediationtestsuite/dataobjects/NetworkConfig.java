// Stand-in for the Google Mobile Ads mediation test suite's NetworkConfig (methods under their R8 names).
package com.google.android.ads.mediationtestsuite.dataobjects;

/**
 * One network of a mediation group under test: its adapter and the result of its last test.
 */
public class NetworkConfig {

    private final NetworkAdapter adapter;
    /** The result of the latest test, null before the first. */
    public TestResult lastTestResult;

    public NetworkConfig(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    /** Keeps the result of the latest test of this network. */
    public void G(TestResult result) {
        lastTestResult = result;
    }

    /** The network's mediation adapter. */
    public NetworkAdapter f() {
        return adapter;
    }
}
