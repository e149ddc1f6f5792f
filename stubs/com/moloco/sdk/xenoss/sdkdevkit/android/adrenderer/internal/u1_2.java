// Stand-in for the Moloco SDK's ad web view under its R8 name "u1_2" (an ad SDK that cannot be
// had here): a plain Android WebView.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;
import android.webkit.WebView;

public class u1_2 extends WebView {

    public u1_2(Context context) {
        super(context);
    }
}
