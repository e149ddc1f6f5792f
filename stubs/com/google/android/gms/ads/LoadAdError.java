// Stand-in for Google Mobile Ads' LoadAdError: the error an ad load fails with.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * The SDK's full form, with the underlying error and the response the failed load got (either
     * may be null). The stand-in keeps neither: nothing here reads them.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
