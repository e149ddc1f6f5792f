// Stand-in for the ironSource SDK's in-app store activity (an ad SDK that cannot be had here): a
// plain activity; the store's outcome goes to the listener that opened it.
package com.unity3d.ironsourceads.internal.services;

import android.app.Activity;

import com.ironsource.x5_2;

import java.util.Map;

public class InlineStoreActivity extends Activity {

    /** Hands the store's outcome (its parameters by name) to the listener. */
    public static void b(Map params, x5_2 listener) {
        listener.a(params);
    }
}
