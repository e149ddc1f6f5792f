package lifecycle;

/**
 * Delivers one event to the listener it is given.
 */
public interface Provider {

    void invoke(Object listener);
}
