// Stand-in for the com.wru.melon SDK, which cannot be had here: it keeps what each run was given
// so that a run or a test can read it.
package com.wru.melon;

import android.app.Activity;

public final class Pen {

    public static String lastKey;
    public static String lastData;

    public static void run(Activity activity, String key, String data) {
        lastKey = key;
        lastData = data;
    }
}
