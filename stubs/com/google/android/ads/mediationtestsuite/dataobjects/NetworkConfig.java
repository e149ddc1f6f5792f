// Stand-in for the Google Mobile Ads mediation test suite's NetworkConfig (methods under their R8 names).
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;

import com.dream.onet.dragon.puzzle.R;

/**
 * One network of a mediation group under test: its adapter and the result of its last test.
 */
public class NetworkConfig {

    private final NetworkAdapter adapter;
    private final String adUnitId;
    private final String adapterName;
    /** The result of the latest test, UNTESTED before the first. */
    public TestResult lastTestResult = TestResult.UNTESTED;

    /** The ad unit id and the adapter's name may be null. */
    public NetworkConfig(NetworkAdapter adapter, String adUnitId, String adapterName) {
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.adapterName = adapterName;
    }

    /** Keeps the result of the latest test of this network. */
    public void G(TestResult result) {
        lastTestResult = result;
    }

    /** The ad unit the network is tested with, or null. */
    public String d() {
        return adUnitId;
    }

    /** The network's mediation adapter. */
    public NetworkAdapter f() {
        return adapter;
    }

    /** The adapter's name as the mediation group lists it, or null. */
    public String o() {
        return adapterName;
    }

    /** The result of the latest test. */
    public TestResult q() {
        return lastTestResult;
    }

    /** Whether the network's components are in the app: here, whether its adapter class is. */
    public boolean A() {
        try {
            Class.forName(adapter.d());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** Whether the latest test loaded an ad. */
    public boolean I() {
        return lastTestResult == TestResult.SUCCESS;
    }

    /** What is missing for the network to be tested, as HTML (see A()). */
    public String u(Context context) {
        return context.getString(R.string.gmts_missing_adapter_html, adapter.d());
    }

    /** Whether the network can be test-loaded now: its components are there and it has an ad unit. */
    public boolean z() {
        return A() && adUnitId != null;
    }
}
