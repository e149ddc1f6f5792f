package media.matroska;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The WebView provider's factory as the app's WebView code reaches it: the features the installed
 * WebView supports and its objects, behind their boundary interfaces.
 */
public interface WebViewFactory {

    /** The names of the features the installed WebView supports. */
    String[] getFeatures();

    /** The provider of webView. */
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
