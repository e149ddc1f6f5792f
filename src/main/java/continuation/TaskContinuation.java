package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import app.support.DeviceSettings;
import config.BundleKeys;
import consent.ConsentManager;

/**
 * A step run once other tasks have completed; kind picks it. Kind 15, the one built, ends a consent
 * retry: a failed network update fails the step; otherwise the new status name is stored when it
 * differs from the synced one, and ads are allowed when the status allows them. The step's result
 * is the status name.
 */
public final class TaskContinuation implements Continuation<List<Task<?>>, Task<String>> {

    /** Status names by UMP consent status, as FormDismissListener stores them. */
    private static final String[] STATUS_NAMES = {"unknown", "not_required", "request", "obtained"};

    public final ConsentManager manager;
    public final Task<Integer> networkTask;
    public final Task<String> syncTask;
    public final int kind;

    public TaskContinuation(ConsentManager manager, Task<Integer> networkTask, Task<String> syncTask, int kind) {
        this.manager = manager;
        this.networkTask = networkTask;
        this.syncTask = syncTask;
        this.kind = kind;
    }

    @Override
    public Task<String> then(Task<List<Task<?>>> completed) {
        if (!networkTask.isSuccessful()) {
            return Tasks.forException(networkTask.getException());
        }
        String name = STATUS_NAMES[networkTask.getResult()];
        String stored = syncTask.isSuccessful() ? syncTask.getResult() : null;
        if (!name.equals(stored)) {
            DeviceSettings.setStoredString(BundleKeys.CMP_STATUS, name);
        }
        manager.consentStatusName = name;
        if (manager.consentInformation.canRequestAds()) {
            manager.adsAllowed = true;
        }
        return Tasks.forResult(name);
    }
}
