package listener;

import exception.RequestException;

/**
 * Told when an HTTP request fails: a code other than 200 or 204, a connection error, or a failure
 * while reading or handing on the body.
 */
public interface RequestListener {

    void onError(RequestException error);
}
