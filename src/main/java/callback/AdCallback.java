package callback;

import app.overlay.OverlayState;

/**
 * Receives the result of an ad load that an ad adapter starts.
 */
public interface AdCallback {

    /** The ad's overlay reached state. */
    void onResult(OverlayState state);

    /** A step of the ad gave value (e.g. the loaded ad). */
    void onSuccess(Object value);
}
