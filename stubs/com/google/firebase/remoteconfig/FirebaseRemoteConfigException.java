// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException: a fetch, an activation or
// the realtime update stream failed.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
