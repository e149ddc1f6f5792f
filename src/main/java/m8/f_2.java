package m8;

/**
 * Tells the image loader whether the device is online, so that it can skip network fetches that
 * would fail.
 */
public interface f_2 {

    /** Whether the device has a network connection. */
    boolean o();

    /** Stops watching the network. */
    void shutdown();
}
