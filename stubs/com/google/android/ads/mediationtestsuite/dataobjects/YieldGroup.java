// Stand-in for the Mediation Test Suite's YieldGroup: an Ad Manager yield group under test.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;

public final class YieldGroup extends SingleFormatConfigurationItem {

    public YieldGroup(String id, AdFormat format, List<NetworkConfig> networkConfigs) {
        super(id, format, networkConfigs);
    }
}
