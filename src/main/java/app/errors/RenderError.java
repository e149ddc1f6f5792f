package app.errors;

/**
 * An error in rendering an ad, with its code and a message; the MRAID code hands it to the ad's
 * listener (for example when mraid.js fires noFill).
 */
public final class RenderError {

    /** The kind of failure, such as 7 for a noFill fired by the creative. */
    public final int code;
    public final String message;

    public RenderError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RenderError(code=" + code + ", message=" + message + ")";
    }
}
