// Stand-in for com.ditt.mods.Main, a loader that this build of the game carries beside it and that
// cannot be had here (like com.wru.melon.Pen): the game activity starts it once the activity is
// created. It keeps the activity it was started with, so that a run or a test can read it.
package com.ditt.mods;

import android.app.Activity;

public final class Main {

    /** The activity of the last start, or null before one. */
    public static volatile Activity startedWith;

    private Main() {
    }

    public static void Start2(Activity activity) {
        startedWith = activity;
    }
}
