// Stand-in for the Singular SDK's SingularDeviceAttributionHandler (an attribution SDK that cannot
// be had here): told the attribution Singular's servers worked out for this device.
package com.singular.sdk;

import java.util.Map;

public interface SingularDeviceAttributionHandler {

    /** The device's attribution, by field name (network, campaign, ...). */
    void onDeviceAttributionInfoReceived(Map<String, Object> attributionInfo);
}
