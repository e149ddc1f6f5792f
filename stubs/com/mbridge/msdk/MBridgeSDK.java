// Stand-in for the Mintegral SDK's MBridgeSDK. There is no SDK here: the stand-in keeps the
// privacy setting it is given and sends nothing anywhere.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {

    /** The COPPA status last set, or null while none has been. */
    public volatile Boolean coppaStatus;

    /** Whether the user is to be treated as a child under COPPA. */
    public void setCoppaStatus(Context context, boolean status) {
        coppaStatus = status;
    }
}
