package mediasource;

/**
 * Told by a {@link SequencedLoader} that it wants to go on loading.
 */
public interface LoaderCallback {

    void onEvent(SequencedLoader loader);
}
