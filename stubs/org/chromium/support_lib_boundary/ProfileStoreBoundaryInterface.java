// Stand-in for Chromium's support-library boundary interface of the store of WebView profiles, as
// AndroidX WebKit bundles it (an AAR). The project only names the type: it wraps the provider's
// objects in it.
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
