// Stand-in for Google Mobile Ads' ResponseInfo: what is known about the response an ad was loaded
// from. Without an ad server the stand-in knows only the response id it gave the load.
package com.google.android.gms.ads;

public final class ResponseInfo {

    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    /** The response as JSON, in the SDK's layout; no mediation adapter took part. */
    @Override
    public String toString() {
        return "{\"Response ID\":\"" + responseId + "\",\"Mediation Adapter Class Name\":\"null\","
                + "\"Adapter Responses\":[]}";
    }
}
