package com.norletor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.norletor.util.debug.DDODebug;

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

    /**
     * Logs the version of the module this adapter comes from, read from VERSION_NAME of the
     * module's BuildConfig class. A build without that class only logs a warning.
     */
    public void logVersionName(String tag, String buildConfigClass) {
        try {
            Object versionName = Class.forName(buildConfigClass).getField("VERSION_NAME").get(null);
            DDODebug.LogI(tag, "version: " + versionName);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            DDODebug.LogW(tag, "no version name: " + e);
        }
    }
}
