// Stand-in for the Mediation Test Suite's ConfigurationItem (methods under their R8 names): an ad
// unit or yield group and the networks that serve it. The stand-in checks the networks' adapters
// only; it knows no SDK class names or manifest entries of the networks, so those are never missing.
package com.google.android.ads.mediationtestsuite.dataobjects;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

import java.util.List;

public abstract class ConfigurationItem {

    private final List<NetworkConfig> networkConfigs;

    protected ConfigurationItem(List<NetworkConfig> networkConfigs) {
        this.networkConfigs = networkConfigs;
    }

    /** The networks that serve this item. */
    public List<NetworkConfig> g() {
        return networkConfigs;
    }

    /** State of the networks' adapters: ERROR when one of them is not in the app. */
    public TestState b() {
        for (NetworkConfig config : networkConfigs) {
            if (!config.A()) {
                return TestState.ERROR;
            }
        }
        return TestState.OK;
    }

    /** State of the networks' SDKs (see the class comment). */
    public TestState h() {
        return TestState.OK;
    }

    /** State of the networks' manifest entries (see the class comment). */
    public TestState e() {
        return TestState.OK;
    }

    /** Whether a component of a network is missing. */
    public boolean j() {
        return h() != TestState.OK || b() != TestState.OK || e() != TestState.OK;
    }

    /** Whether every network has loaded a test ad. */
    public boolean i() {
        for (NetworkConfig config : networkConfigs) {
            if (!config.I()) {
                return false;
            }
        }
        return !networkConfigs.isEmpty();
    }

    /** Whether the latest test of some network failed. */
    public boolean k() {
        for (NetworkConfig config : networkConfigs) {
            if (config.q() != TestResult.SUCCESS && config.q() != TestResult.UNTESTED) {
                return true;
            }
        }
        return false;
    }
}
