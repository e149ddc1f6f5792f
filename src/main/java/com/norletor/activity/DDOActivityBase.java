package com.norletor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.norletor.util.debug.DDODebug;
import com.norletor.view.debug.DDODraggableLogView;

import core.ServiceLocator;

import z9.ActivityHandler;

/**
 * The game activity's base: it hands the activity and its lifecycle to the app manager, as
 * DDOAppCompatActivityBase does, and leaves each callback open for subclasses.
 */
public class DDOActivityBase extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.getActivityHolder().onActivityCreated(this, new ActivityHandler(this), new ActivityHandler(this));
    }

    /**
     * Called once the content view is set: in debug mode the on-screen log window goes over it.
     */
    public void renderView() {
        if (DDODebug.IsDebug() && ServiceLocator.logView == null) {
            ServiceLocator.logView = new DDODraggableLogView(this);
            addContentView(ServiceLocator.logView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ServiceLocator.getActivityHolder().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ServiceLocator.getActivityHolder().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceLocator.getActivityHolder().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ServiceLocator.getActivityHolder().onResume();
    }

    @Override
    public void onDestroy() {
        ServiceLocator.getActivityHolder().onDestroy();
        if (ServiceLocator.logView != null && ServiceLocator.logView.getContext() == this) {
            ServiceLocator.logView = null;
        }
        super.onDestroy();
    }
}
