// Stand-in for the Vungle SDK's full-screen ad activity (an ad SDK that cannot be had here): a plain
// activity whose content keeps clear of the system bars.
package com.vungle.ads.internal.ui;

import android.app.Activity;
import android.view.View;

import viewinsets.WindowInsetsWrapper;

public class AdActivity extends Activity {

    /** Pads the view by the system bars and passes the insets on. */
    public static WindowInsetsWrapper a(AdActivity activity, View v, WindowInsetsWrapper insets) {
        insets.padView(v);
        return insets;
    }
}
