// Stand-in for the Mediation Test Suite's TestResult: how loading a test ad from an ad source went.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum TestResult {
    SUCCESS,
    FAILURE_INTERNAL_ERROR,
    FAILURE_INVALID_REQUEST,
    FAILURE_NETWORK_ERROR,
    FAILURE_NO_FILL;

    /**
     * The failure for a Google Mobile Ads load error code: 1 invalid request, 2 network error,
     * 3 no fill; 0 and every other code count as an internal error.
     */
    public static TestResult getFailureResult(int errorCode) {
        switch (errorCode) {
            case 1:
                return FAILURE_INVALID_REQUEST;
            case 2:
                return FAILURE_NETWORK_ERROR;
            case 3:
                return FAILURE_NO_FILL;
            default:
                return FAILURE_INTERNAL_ERROR;
        }
    }
}
