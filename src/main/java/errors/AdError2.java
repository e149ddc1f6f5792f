package errors;

/**
 * Why an ad could not be loaded or shown: the kind of failure, the network's error code and its
 * message.
 */
public final class AdError2 {

    /** The network could not load an ad. */
    public static final int LOAD_ERROR = 1;
    /** The network could not show a loaded ad. */
    public static final int SHOW_ERROR = 2;
    /** The adapter itself could not go on, e.g. it had no loaded ad to show. */
    public static final int INTERNAL_ERROR = 3;

    public final int type;
    /** The network's code; -1 when the failure did not come from the network. */
    public final int code;
    public final String message;

    public AdError2(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    /** An internal failure with the given message. */
    public static AdError2 withMessage(String message) {
        return new AdError2(INTERNAL_ERROR, -1, message);
    }

    @Override
    public String toString() {
        return "AdError2{type=" + type + ", code=" + code + ", message=" + message + "}";
    }
}
