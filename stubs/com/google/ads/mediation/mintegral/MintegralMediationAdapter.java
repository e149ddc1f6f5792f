// Stand-in for the Google Mobile Ads Mintegral mediation adapter. The Mintegral SDK is not here;
// the adapter only holds the stand-in SDK that its init listener applies the COPPA status to.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public class MintegralMediationAdapter {

    public static final String TAG = MintegralMediationAdapter.class.getSimpleName();

    /** The Mintegral SDK the adapter starts. */
    public static MBridgeSDK c = new MBridgeSDK();
}
