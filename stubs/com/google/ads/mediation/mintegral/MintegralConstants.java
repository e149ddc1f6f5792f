// Stand-in for the Google Mobile Ads Mintegral adapter's MintegralConstants: error helpers.
package com.google.ads.mediation.mintegral;

import com.google.android.gms.ads.AdError;

public final class MintegralConstants {

    /** Domain of errors raised by the Mintegral SDK itself. */
    public static final String MINTEGRAL_SDK_ERROR_DOMAIN = "com.mbridge.msdk";

    private MintegralConstants() {
    }

    /** An error reported by the Mintegral SDK, with its code and message. */
    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, MINTEGRAL_SDK_ERROR_DOMAIN);
    }
}
