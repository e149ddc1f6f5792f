package core;

/**
 * Whether the user's consent allows the consent form to be put before an ad.
 */
public final class ConsentGate {

    public volatile boolean granted;

    public boolean isGranted() {
        return granted;
    }
}
