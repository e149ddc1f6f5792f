/*
 * Handles remote config update errors in one of two modes chosen by the constructor's int. Mode 0
 * only logs the exception. Any other mode treats the owner as a ConsentManager, marks it stopped
 * and passes the error on. SwitchTaskListener also reads the owner.
 */
package app.firebase;

import com.norletor.util.debug.DDODebug;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import remoteconfig.ConfigChangeListener;

import remoteconfigimpl.ConsentManager;

public final class ConfigErrorListener implements ConfigChangeListener {
    public final int switchingOn;
    public final Object owner;

    public ConfigErrorListener(Object obj, int i) {
        switchingOn = i;
        owner = obj;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException fRCE) {
        switch (switchingOn) {
            case 0:
                DDODebug.LogD("ddo_firebase", "Updated onError: ", fRCE.toString());
                return;
            default:
                int[] retryDelays = ConsentManager.RETRY_DELAYS;
                ConsentManager consentManager = (ConsentManager) owner;
                // The stopped flag is written under the manager's own monitor, and before
                // propagateError is called.
                synchronized (consentManager) {
                    consentManager.stopped = true;
                }
                ((ConsentManager) owner).propagateError(fRCE);
        }
    }
}
