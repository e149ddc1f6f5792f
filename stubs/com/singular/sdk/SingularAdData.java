// Stand-in for the Singular SDK's SingularAdData (an attribution SDK that cannot be had here): the
// ad revenue data of one paid ad, a JSON object that holds what it is given.
package com.singular.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SingularAdData extends JSONObject {

    /**
     * Starts the data with the network or mediation platform that served the ad, the revenue's
     * currency and the revenue.
     */
    public SingularAdData(String adPlatform, String currency, double revenue) {
        putValue("ad_platform", adPlatform);
        putValue("ad_currency", currency);
        try {
            put("ad_revenue", revenue);
        } catch (JSONException e) {
            // Only a NaN or infinite revenue is refused; the data then has none.
        }
    }

    public SingularAdData withAdGroupId(String adGroupId) {
        return putValue("ad_group_id", adGroupId);
    }

    public SingularAdData withAdGroupName(String adGroupName) {
        return putValue("ad_group_name", adGroupName);
    }

    public SingularAdData withAdGroupPriority(String adGroupPriority) {
        return putValue("ad_group_priority", adGroupPriority);
    }

    public SingularAdData withAdGroupType(String adGroupType) {
        return putValue("ad_group_type", adGroupType);
    }

    public SingularAdData withAdPlacementName(String adPlacementName) {
        return putValue("ad_placement_name", adPlacementName);
    }

    public SingularAdData withAdType(String adType) {
        return putValue("ad_type", adType);
    }

    public SingularAdData withAdUnitId(String adUnitId) {
        return putValue("ad_unit_id", adUnitId);
    }

    public SingularAdData withAdUnitName(String adUnitName) {
        return putValue("ad_unit_name", adUnitName);
    }

    public SingularAdData withImpressionId(String impressionId) {
        return putValue("impression_id", impressionId);
    }

    public SingularAdData withNetworkName(String networkName) {
        return putValue("network_name", networkName);
    }

    public SingularAdData withPlacementId(String placementId) {
        return putValue("placement_id", placementId);
    }

    public SingularAdData withPrecision(String precision) {
        return putValue("precision", precision);
    }

    /** A null value removes the key, as JSONObject.put does. */
    private SingularAdData putValue(String key, String value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            // Thrown only for a null key, which these keys never are.
        }
        return this;
    }
}
