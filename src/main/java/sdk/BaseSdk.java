package sdk;

import android.app.Activity;

import app.callbacks.IntStringCallback;

import com.norletor.adapter.DDOAdapter;

/**
 * Base of the consent SDK adapter. ready is set once the SDK can show its form; shown once it
 * has been asked to.
 */
public abstract class BaseSdk extends DDOAdapter {

    public boolean ready;
    public boolean shown;

    public abstract void requestConsent(Activity activity, int loadType, IntStringCallback callback);

    /**
     * Shows the consent form; the callback gets its result code.
     */
    public void showCmp(Activity activity, int loadType, IntStringCallback callback) {
        shown = true;
        requestConsent(activity, loadType, callback);
    }
}
