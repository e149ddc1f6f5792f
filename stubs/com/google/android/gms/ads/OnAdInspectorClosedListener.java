// Stand-in for Google Mobile Ads' OnAdInspectorClosedListener: told when the ad inspector has
// closed.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {

    /** The error is null when the inspector opened and the user closed it. */
    void onAdInspectorClosed(AdInspectorError error);
}
