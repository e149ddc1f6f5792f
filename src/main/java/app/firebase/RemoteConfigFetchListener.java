/*
 * Receives the outcome of a remote config fetch. Success applies the config in full. The first
 * three failures each start a new fetch, and a later failure applies whatever values the stores
 * hold.
 */
package app.firebase;

import com.norletor.util.debug.DDODebug;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public final FirebaseRemoteConfigBase base;

    public RemoteConfigFetchListener(FirebaseRemoteConfigBase base) {
        this.base = base;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            DDODebug.LogD("ddo_firebase", "FirebaseRemoteConfig Config params updated: ",
                    DDODebug.LogStr(((Boolean) task.getResult()).booleanValue()));
            base.applyConfig(null);
        } else if (++base.fetchRetries <= 3) {
            // retry the fetch up to three times, then apply what is available
            base.fetchConfig();
            DDODebug.LogD("ddo_firebase", "FirebaseRemoteConfig Config params updated: Fetch failed reconnect times ",
                    DDODebug.LogStr(base.fetchRetries));
        } else {
            // Example: failures raise fetchRetries to 1, 2 and 3, each refetching. The fourth
            // raises it to 4 and lands here.
            DDODebug.LogD("ddo_firebase", "FirebaseRemoteConfig Config params updated: Fetch failed");
            base.applyConfig(null);
        }
    }
}
