package relay;

/**
 * Hears the event a CallbackRelay passes on.
 */
public interface RelayCallback {

    void onEvent();
}
