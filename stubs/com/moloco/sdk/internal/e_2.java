// Stand-in for a Moloco SDK settings class under its R8 name (the SDK is not in the build): the app
// uses it as a type, and app/mraid as the setting that says how a click is simulated in an ad's web
// page; the project's shared task class (androidx.activity.b, kind 20) also sets its flag, from the
// SDK's internal-logging debug property.
package com.moloco.sdk.internal;

public class e_2 {

    /**
     * Whether the page's own click function (window.sclck) takes the click; otherwise a click
     * event is dispatched on the element at the point.
     */
    public boolean a;

    /** The flag is on for any argument but 0. */
    public e_2(int flags) {
        this.a = flags != 0;
    }
}
