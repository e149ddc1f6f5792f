package callbacks;

/**
 * Called with two values.
 */
public interface PairCallback {

    void handle(Object first, Object second);
}
