package errors;

/** An ad error: its code and a message saying what went wrong. */
public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The SDK itself failed (something was thrown). */
    public static final int INTERNAL = 0;

    /** An INTERNAL error: message and what was thrown. */
    public static AdError fromThrowable(String message, Throwable throwable) {
        return new AdError(INTERNAL, message + ": " + throwable);
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ")";
    }
}
