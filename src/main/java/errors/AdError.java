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

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ")";
    }
}
