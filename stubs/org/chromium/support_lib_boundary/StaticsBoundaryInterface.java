// Stand-in for Chromium's support-library boundary interface of the WebView provider's static
// methods, as AndroidX WebKit bundles it (an AAR). The project only names the type: it wraps the
// provider's objects in it.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
