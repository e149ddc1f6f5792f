package adsdk;

import errors.AdError;

/**
 * Why an ad load failed: a code and a message.
 */
public final class AdLoadError {

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The same failure as the error a show callback takes, code and message kept. */
    public AdError toShowError() {
        return new AdError(code, message);
    }

    @Override
    public String toString() {
        return "AdLoadError(code=" + code + ", message=" + message + ")";
    }
}
