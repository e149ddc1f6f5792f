package signals;

/**
 * Told the signals collected for a bid request, as a JSON object string, or why none were.
 */
public interface SignalsListener {

    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
