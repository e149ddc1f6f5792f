// Stand-in for Play Core's AppUpdateManager (Play Core is an AAR): asks Play whether a newer version
// of the app is out and runs the update flow. There is no Play Store here to ask, so the answer is
// always that no update is available, and no flow can start.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {

    AppUpdateManager() {
    }

    /** Asks for the update state; the task succeeds with "no update available". */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        source.trySetResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, false, false));
        return source.getTask();
    }

    /**
     * Starts the update flow of the type for the update, its result coming to the activity's
     * onActivityResult with the request code. Returns whether a flow started: only for an update
     * that allows that type, which without Play there never is. Play's call declares
     * SendIntentException for a flow whose intent cannot be sent.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity,
            int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
