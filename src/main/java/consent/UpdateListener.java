/*
 * Receives the outcome of requestConsentInfo. Success marks the manager ready and, on a first
 * load, opens the form. Failure reports code 1 and schedules a limited number of retries.
 */
package consent;

import com.norletor.util.debug.DDODebug;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.firebase.FirebaseRemoteConfigBase;
import app.support.DeviceSettings;
import config.BundleKeys;
import core.ServiceLocator;

//表单信息刷新结果的回调
public final class UpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentManager manager;

    public UpdateListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError e) {
        DDODebug.LogW(ConsentManager.LOG_TAG, e.getMessage());
        DeviceSettings.setStoredString(BundleKeys.CMP_RESULT, "update_fail");
        manager.loadInProgress = false;
        if (manager.callback != null) {
            manager.callback.onCallBack(1, null);
        }

        //FIREBASE Log
        if (ServiceLocator.getRemoteSource() != null) {
            ((FirebaseRemoteConfigBase) ServiceLocator.getRemoteSource()).logCmpEvents();
        }

        // Must be cleared before scheduleRequest, whose guard would otherwise drop the retry. With
        // RELOAD_LIMIT 3, failures one to three each schedule a retry after the
        // RetryStore.delayAfter delay, and a fourth failure in a row schedules none.
        manager.updateScheduled = false;
        manager.failureCount += 1;
        if (manager.failureCount <= ConsentManager.RELOAD_LIMIT) {
            manager.scheduleRequest(RetryStore.delayAfter(manager.failureCount));
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        DDODebug.LogD(ConsentManager.LOG_TAG, "CMP load Success");
        if (manager.callback != null) {
            manager.callback.onCallBack(0, null);
        }

        manager.updateScheduled = false;
        // A success resets the count, so the retry budget starts again at three.
        manager.failureCount = 0;
        manager.ready = true;
        manager.loadInProgress = false;

        // The callback has already had code 0. When the form is handled, FormDismissListener calls
        // it again with 3 or 1.
        if (manager.loadType == 0) {
            manager.loadConsentForm();
        }
    }
}
