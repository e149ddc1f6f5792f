// Stand-in for the Mediation Test Suite's AdUnit (methods under their R8 names): an ad unit under
// test, with the name the app may give it.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;

public final class AdUnit extends SingleFormatConfigurationItem {

    private final String customName;

    /** customName may be null. */
    public AdUnit(String id, String customName, AdFormat format, List<NetworkConfig> networkConfigs) {
        super(id, format, networkConfigs);
        this.customName = customName;
    }

    /** The name the app gave the ad unit, or null. */
    public String f() {
        return customName;
    }

    /** Also matches on the custom name. */
    @Override
    public boolean c(CharSequence query) {
        return super.c(query) || contains(customName, query);
    }
}
