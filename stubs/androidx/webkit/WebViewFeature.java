// Stand-in for AndroidX WebKit's WebViewFeature (an AAR, not on a Maven class path): it reports the
// features the WebViewCompat stand-in carries out.
package androidx.webkit;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class WebViewFeature {

    /** The features WebViewCompat here implements. */
    private static final Set<String> SUPPORTED = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("DOCUMENT_START_SCRIPT", "WEB_MESSAGE_LISTENER")));

    private WebViewFeature() {
    }

    /** Whether the feature (a name such as "DOCUMENT_START_SCRIPT") can be used. */
    public static boolean isFeatureSupported(String feature) {
        return SUPPORTED.contains(feature);
    }
}
