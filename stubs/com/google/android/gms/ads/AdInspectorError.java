// Stand-in for Google Mobile Ads' AdInspectorError: why the ad inspector closed or could not
// open.
package com.google.android.gms.ads;

public final class AdInspectorError extends AdError {

    /** The inspector could not be loaded. */
    public static final int ERROR_CODE_FAILED_TO_LOAD = 1;

    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
