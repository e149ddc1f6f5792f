package e;

/**
 * A helper of which the app keeps one shared instance, made on first request by whoever hands it
 * out.
 */
public final class w_2 {

    /** The shared instance, or null until it has been made. */
    public static w_2 g;

    public w_2() {
    }
}
