package lifecycle;

/**
 * Something that is started, stopped and reset.
 */
public interface Lifecycle {

    void start();

    void stop();

    /** Back to the state before the first start. */
    void reset();
}
