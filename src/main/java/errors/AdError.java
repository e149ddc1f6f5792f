package errors;

/** An ad error: its code, the network's own code where a network gave one, and a message. */
public class AdError {

    /** The ad did not load in time. */
    public static final int LOAD_TIMEOUT = 102;

    public final int code;
    /** The network's code; -1 when the failure did not come from a network. */
    public final int networkCode;
    public final String message;

    public AdError(int code, String message) {
        this(code, -1, message);
    }

    public AdError(int code, int networkCode, String message) {
        this.code = code;
        this.networkCode = networkCode;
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
