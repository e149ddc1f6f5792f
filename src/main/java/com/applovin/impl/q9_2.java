// Not AppLovin code: small callbacks of the app that the build gathered under this AppLovin SDK
// name, told apart by a kind number.
package com.applovin.impl;

import android.database.Cursor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norletor.util.debug.DDODebug;

import store.DatabaseFunction;

/**
 * Kind 0 is the listener of the Crashlytics collection switch: it logs how the switch ended (it
 * is raw, so it listens to a task of any result type). Kind 11 is the marker AppActivity
 * installs as FirebaseRemoteConfigBase.IAdFirebaseRemoteConfigState once Firebase is set up, so that remote
 * config results are applied. Kind 20 reads an event store cursor (EventStore.tryWithCursor):
 * whether the query found a row.
 */
@SuppressWarnings("rawtypes")
public final class q9_2 implements OnCompleteListener, DatabaseFunction {

    public final int kind;

    public q9_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 0) {
            if (task.isSuccessful()) {
                DDODebug.LogD("ddo_firebase_crashlytics", "Crashlytics collection enabled");
            } else {
                DDODebug.LogE("ddo_firebase_crashlytics", task.getException());
            }
        }
    }

    @Override
    public Object apply(Object cursor) {
        return ((Cursor) cursor).moveToNext();
    }
}
