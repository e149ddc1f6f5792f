// Stand-in for the Moloco SDK's full-screen web view ad activity (an ad SDK that cannot be had
// here): a plain Activity that takes its inputs from static fields and shows nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen;

import android.app.Activity;
import android.os.Bundle;

import com.moloco.sdk.acm.recorder.b;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.c_2;

import java.lang.ref.WeakReference;

/**
 * The code that starts this activity hands it the ad, the metrics recorder and the two state
 * flows through the static fields below instead of the intent; the ad, the recorder and the
 * activity itself are held weakly.
 */
public class FullscreenWebviewActivity extends Activity {

    /** The ad to show. */
    public static WeakReference<c_2> k = new WeakReference<>(null);

    /** The running activity, set when it is created. */
    public static WeakReference<Activity> l = new WeakReference<>(null);

    /** The metrics recorder of the ad being shown. */
    public static WeakReference<b> m = new WeakReference<>(null);

    /** The "ad is displaying" state flow (a gs.z1_2), or null when no ad shows. */
    public static Object n;

    /** The "ad was forcibly closed" state flow (a gs.z1_2), or null. */
    public static Object o;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l = new WeakReference<>(this);
    }
}
