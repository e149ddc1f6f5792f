// Stand-in for the Vungle SDK's ad web view client under its R8 name (an ad SDK that cannot be had
// here): a plain WebViewClient.
package com.vungle.ads.internal.ui.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class k_2 extends WebViewClient {

    /** Puts the client on the web view. */
    public static void a(WebView webView, k_2 client) {
        webView.setWebViewClient(client);
    }
}
