// Stand-in for Chromium's support-library boundary interface of the WebView provider factory, as
// AndroidX WebKit bundles it (an AAR): what the installed WebView offers the support library. Each
// object it gives is an InvocationHandler that the support library wraps in the matching boundary
// interface.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {

    /** The WebView provider of the web view, to wrap as a WebViewProviderBoundaryInterface. */
    InvocationHandler createWebView(WebView webView);

    /** The converter between framework and support-library web objects. */
    InvocationHandler getWebkitToCompatConverter();

    /** The provider's static methods. */
    InvocationHandler getStatics();

    /** The names of the features the installed WebView supports. */
    String[] getSupportedFeatures();

    /** The store of WebView profiles. */
    InvocationHandler getProfileStore();
}
