package com.norletor.activity;

import app.callbacks.ObjectCallback;

/**
 * The activity-side helper of ad and dialog flows; a callback waiting for the activity's result
 * is kept here until the activity stops.
 */
public class AdActivity2 {

    /** The callback waiting for the activity's result, or null; cleared when the activity stops. */
    public ObjectCallback pendingCallback;
}
