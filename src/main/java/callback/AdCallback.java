package callback;

/**
 * Receives the result of an ad load that an ad adapter starts.
 */
public interface AdCallback {
}
