package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Listens to the realtime updates of remote config; told when the update stream fails.
 */
public interface ConfigChangeListener {

    void onError(FirebaseRemoteConfigException error);
}
