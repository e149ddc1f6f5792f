/*
 * Base activity that reports its lifecycle to the shared activity holder from ServiceLocator:
 * creation, activity results, new intents, pause, resume and destroy. The lifecycle overrides are
 * final, so subclasses cannot change the order in which the framework call and the holder call
 * run.
 */
package com.norletor.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norletor.util.debug.DDODebug;

import core.ServiceLocator;

import z9.ActivityHandler;

public class DDOAppCompatActivityBase extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder receives an activity that the framework has
        // already set up. The two handler arguments are separate objects that both wrap this
        // activity.
        ServiceLocator.getActivityHolder().onActivityCreated(this,
                new ActivityHandler(this),
                new ActivityHandler(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ServiceLocator.getActivityHolder().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        ServiceLocator.getActivityHolder().onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();

        ServiceLocator.getActivityHolder().onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ServiceLocator.getActivityHolder().onResume();
    }

    @Override
    public final void onDestroy() {
        // Unlike the other callbacks, the holder is told before super.onDestroy, so it runs before
        // the framework tears this activity down.
        DDODebug.LogD("app onDestroy");
        ServiceLocator.getActivityHolder().onDestroy();
        super.onDestroy();
    }

    public void showAdInspector(View view) {
    }
}
