// Stand-in for Google Mobile Ads' ResponseInfo: what is known about the response an ad was loaded
// from. Without an ad server the stand-in knows only the response id it gave the load; no
// mediation adapter takes part, and the response carries no extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class ResponseInfo {

    private final String responseId;
    private final Bundle responseExtras = new Bundle();

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    /** The class name of the mediation adapter that loaded the ad; null, as no adapter took part. */
    public String getMediationAdapterClassName() {
        return null;
    }

    /** The response of the adapter that loaded the ad; null, as no adapter took part. */
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }

    /**
     * What the response adds, e.g. "mediation_group_name" or "mediation_ab_test_name"; empty here,
     * as there is no mediation group or A/B test.
     */
    public Bundle getResponseExtras() {
        return responseExtras;
    }

    /** The response as JSON, in the SDK's layout; no mediation adapter took part. */
    @Override
    public String toString() {
        return "{\"Response ID\":\"" + responseId + "\",\"Mediation Adapter Class Name\":\"null\","
                + "\"Adapter Responses\":[]}";
    }
}
