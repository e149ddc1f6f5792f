package com.norletor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import core.ServiceLocator;

/**
 * Base of every SDK adapter the adapter manager holds. The lifecycle hooks do nothing here;
 * adapters override the ones they need.
 */
public class DDOAdapter {

    public boolean isInit;

    public void init() {
        isInit = true;
    }

    public void initActivity() {
        init();
    }

    /**
     * The activity the app runs in, or null before one is set.
     */
    public Activity getActivity() {
        return ServiceLocator.getActivityHolder().getActivity();
    }

    public void myHandleMessage(Message msg) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
