// Stand-in for the Mediation Test Suite's TestResult: how loading a test ad from an ad source went.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum TestResult {
    SUCCESS(-1),
    FAILURE_INTERNAL_ERROR(0),
    FAILURE_INVALID_REQUEST(1),
    FAILURE_NETWORK_ERROR(2),
    FAILURE_NO_FILL(3),
    /** Not tested yet. */
    UNTESTED(-1);

    /** The Google Mobile Ads load error code of a failure; -1 for the others. */
    public final int errorCode;

    TestResult(int errorCode) {
        this.errorCode = errorCode;
    }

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
