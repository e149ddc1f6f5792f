package com.ditt.mods;

import android.app.Activity;

/**
 * The game's loader, which the game activity starts once the activity is created. Nothing in the
 * app says more of its work than that start, so it keeps the activity it was started with.
 */
public final class Main {

    /** The activity of the last start, or null before one. */
    public static volatile Activity startedWith;

    private Main() {
    }

    public static void Start2(Activity activity) {
        startedWith = activity;
    }
}
