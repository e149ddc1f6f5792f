package urls;

import android.net.Uri;

import java.util.Map;

/**
 * Builds request URLs.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /**
     * The base URL with the parameters added to its query, encoded. For example "https://a.b/c"
     * with {k=v w} gives "https://a.b/c?k=v%20w".
     */
    public static String build(String baseUrl, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return baseUrl;
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
