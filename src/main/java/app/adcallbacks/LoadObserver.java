package app.adcallbacks;

/**
 * Told when a mediation adapter's interstitial has loaded and is held, ready to show.
 */
public interface LoadObserver {

    /** The loaded ad has been stored. */
    void putEntry();
}
