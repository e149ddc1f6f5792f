// Stand-in for Chromium's support-library boundary interface of a web view's provider (the per-
// WebView calls of the support library), as AndroidX WebKit bundles it (an AAR). The project only
// names the type: it wraps the provider's objects in it.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
