package kl;

import android.app.Activity;
import android.content.IntentSender;
import android.content.SharedPreferences;

import app.support.DeviceSettings;

import c9.UpdateFlowHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.norletor.google.DDOGooglePlayCoreMgr;
import com.norletor.util.debug.DDODebug;

import config.BundleKeys;

import ia.BitmapDecoder;

/**
 * Starts the in-app update a request asks for, on the Play Core manager's activity.
 */
public final class Tags {

    /** The request code the update flow's result comes back with to the Play Core manager. */
    private static final int UPDATE_REQUEST_CODE = 99007;

    private Tags() {
    }

    /**
     * Nothing starts without a request (blank event text) or an activity, once a flexible update
     * was declined, or once MaxRetry flows were started without the user taking the update. Else
     * Play is asked for the update state and, when an update of the requested type may start, its
     * flow is started and counted; the manager keeps the flow for its result. parsed is the
     * request as parsed from the event's JSON: a BitmapDecoder, or null.
     */
    public static void process(Object parsed) {
        if (parsed == null) {
            return;
        }
        BitmapDecoder request = (BitmapDecoder) parsed;
        final DDOGooglePlayCoreMgr manager = DDOGooglePlayCoreMgr.getInstance();
        final Activity activity = manager.getActivity();
        if (activity == null) {
            return;
        }
        final int updateType = request.UpdateType;
        SharedPreferences prefs = DeviceSettings.getPreferences();
        final int started = prefs != null ? prefs.getInt(BundleKeys.KEY_UPDATE_RETRY_COUNT, 0) : 0;
        if (updateType == 0 && prefs != null && prefs.getBoolean(BundleKeys.KEY_UPDATE_DECLINED, false)) {
            DDODebug.LogD("ddo_google_play_core", "Flexible update declined before");
            return;
        }
        if (request.MaxRetry > 0 && started >= request.MaxRetry) {
            DDODebug.LogD("ddo_google_play_core", "Update asked for too often");
            return;
        }
        final AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
        updateManager.getAppUpdateInfo().addOnCompleteListener((Task<AppUpdateInfo> task) -> {
            if (!task.isSuccessful()) {
                DDODebug.LogD("ddo_google_play_core", "Update check failed");
                return;
            }
            AppUpdateInfo info = task.getResult();
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                    || !info.isUpdateTypeAllowed(updateType)) {
                DDODebug.LogD("ddo_google_play_core", "No update of type ", DDODebug.LogStr(updateType));
                return;
            }
            UpdateFlowHelper flow = new UpdateFlowHelper();
            flow.updateType = updateType;
            manager.updateInfo = flow;
            boolean flowStarted;
            try {
                flowStarted = updateManager.startUpdateFlowForResult(info, updateType, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                flowStarted = false;
            }
            if (flowStarted) {
                DeviceSettings.setStoredInt(started + 1, BundleKeys.KEY_UPDATE_RETRY_COUNT);
            } else {
                DDODebug.LogD("ddo_google_play_core", "Update flow did not start");
                manager.updateInfo = null;
            }
        });
    }
}
