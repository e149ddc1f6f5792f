// Stand-in for the Unity Ads SDK's web view (an ad SDK that cannot be had here): a plain web view
// that keeps clear of the system bars.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.view.View;

import viewinsets.WindowInsetsWrapper;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    /** Pads the view by the system bars and passes the insets on. */
    public static WindowInsetsWrapper a(WebView webView, View v, WindowInsetsWrapper insets) {
        insets.padView(v);
        return insets;
    }
}
