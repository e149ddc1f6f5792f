package bridge;

/**
 * The bridge for SDK versions from 5 on: it is ready once set up.
 */
public final class DefaultBridge implements Bridge {

    public volatile boolean ready;

    @Override
    public void init() {
        ready = true;
    }
}
