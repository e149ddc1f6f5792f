package app.urls;

import android.net.Uri;

/** URL checks for the MRAID code. */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Whether the URL names its scheme ("https://a.b/c", "tel:123"); a relative one ("ad/x.html")
     * is resolved by the caller against a base URL.
     */
    public static boolean isAbsoluteUrl(String url) {
        return url != null && Uri.parse(url).isAbsolute();
    }
}
