package taskprovider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import app.support.DeviceSettings;
import config.BundleKeys;
import consent.ConsentManager;

/**
 * Makes the two tasks of a consent retry (e_2 action 23): the consent info update over the network
 * and the consent status stored by the last flow.
 */
public final class ConsentTaskSource {

    private final ConsentManager manager;

    public ConsentTaskSource(ConsentManager manager) {
        this.manager = manager;
    }

    /**
     * Updates the manager's consent information for its activity; the task gets the new consent
     * status, or fails with the update's error message.
     */
    public Task<Integer> createNetworkTask(boolean underAgeOfConsent) {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        ConsentInformation info = manager.consentInformation;
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(underAgeOfConsent)
                .build();
        info.requestConsentInfoUpdate(manager.activity, params,
                () -> source.trySetResult(info.getConsentStatus()),
                error -> source.trySetException(new Exception(error.getMessage())));
        return source.getTask();
    }

    /** The stored consent status name (BundleKeys.CMP_STATUS), or null when none is stored. */
    public Task<String> createSyncTask() {
        return Tasks.forResult(DeviceSettings.getStoredString(BundleKeys.CMP_STATUS));
    }
}
