// Stand-in for Google Mobile Ads' InitializationStatus: the state of each adapter once MobileAds
// has started.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {

    /** The state of each adapter, keyed by its class name. */
    Map<String, AdapterStatus> getAdapterStatusMap();
}
