// Stand-in for the Mediation Test Suite's TestResult: how loading a test ad from an ad source went.
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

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

    /** The result as the suite's rows show it. */
    public String getText(Context context) {
        switch (this) {
            case SUCCESS:
                return context.getString(R.string.gmts_result_success);
            case FAILURE_INVALID_REQUEST:
                return context.getString(R.string.gmts_result_invalid_request);
            case FAILURE_NETWORK_ERROR:
                return context.getString(R.string.gmts_result_network_error);
            case FAILURE_NO_FILL:
                return context.getString(R.string.gmts_result_no_fill);
            case UNTESTED:
                return context.getString(R.string.gmts_not_tested_title);
            default:
                return context.getString(R.string.gmts_result_internal_error);
        }
    }

    /** The state a row shows for the result: OK for a load, WARNING before a test, else ERROR. */
    public TestState getTestState() {
        if (this == SUCCESS) {
            return TestState.OK;
        }
        return this == UNTESTED ? TestState.WARNING : TestState.ERROR;
    }
}
