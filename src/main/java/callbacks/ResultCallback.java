package callbacks;

/**
 * Hears how an asynchronous operation ended: with a result or with an error.
 */
public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure(Throwable error);
}
