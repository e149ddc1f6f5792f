package adload;

/**
 * Told how a piece of work that was waited for ended: with its result, or with the error that
 * stopped it.
 */
public interface AdLoadCallback {

    /** The work finished; result may be null. */
    void onSuccess(Object result);

    /** The work failed with t. */
    void onFailure(Throwable t);
}
