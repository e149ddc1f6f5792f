// Not AppLovin code: the build put one of the app's task classes under the name "a" in AppLovin's adapter
// package. The app posts it to its task runner; kind picks the work, target is what it works on
// and arg the value handed along.
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.IntentSender;

import c9.UpdateFlowHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.norletor.google.DDOGooglePlayCoreMgr;
import com.norletor.util.debug.DDODebug;

public final class a implements Runnable {

    /** The request code the update flow's result comes back with to the Play Core manager. */
    static final int UPDATE_REQUEST_CODE = 99007;

    public final int kind;
    public final Object target;
    public final Object arg;

    public a(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                checkForUpdate((DDOGooglePlayCoreMgr) target);
                break;
            default:
                break;
        }
    }

    /**
     * Kind 2, once the remote config is in: asks Play whether a newer version of the app is out
     * and, when one is, starts its update flow over the manager's activity, a flexible one where
     * Play allows it and an immediate one otherwise. The flow's type is kept on the manager
     * (updateInfo), whose onActivityResult reads it when the flow's result comes back.
     */
    private static void checkForUpdate(DDOGooglePlayCoreMgr manager) {
        final Activity activity = manager.getActivity();
        if (activity == null) {
            return;
        }
        final AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
        updateManager.getAppUpdateInfo().addOnCompleteListener((Task<AppUpdateInfo> task) -> {
            if (!task.isSuccessful()) {
                DDODebug.LogD("ddo_google_play_core", "Update check failed");
                return;
            }
            final AppUpdateInfo info = task.getResult();
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                DDODebug.LogD("ddo_google_play_core", "No update available");
                return;
            }
            final int updateType;
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                updateType = AppUpdateType.FLEXIBLE;
            } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                updateType = AppUpdateType.IMMEDIATE;
            } else {
                DDODebug.LogD("ddo_google_play_core", "Update available, but no flow allowed");
                return;
            }
            final UpdateFlowHelper flow = new UpdateFlowHelper();
            flow.updateType = updateType;
            manager.updateInfo = flow;
            boolean flowStarted;
            try {
                flowStarted = updateManager.startUpdateFlowForResult(info, updateType, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                flowStarted = false;
            }
            if (!flowStarted) {
                DDODebug.LogD("ddo_google_play_core", "Update flow did not start");
                manager.updateInfo = null;
            }
        });
    }
}
