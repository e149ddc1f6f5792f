/*
 * Receives a request's outcome: a result, possibly null, or an ErrorResult.
 */
package network.request;

public interface RequestCallback {
    void onSuccess(Object result);

    void onFailure(ErrorResult errorResult);
}
