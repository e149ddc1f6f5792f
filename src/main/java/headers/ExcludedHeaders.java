package headers;

import io.ktor.http.HttpHeaders;

import java.util.Set;

/**
 * The headers whose values are passed on one at a time when request headers are merged: the date
 * headers, whose values hold commas of their own and so cannot be joined with commas.
 */
public final class ExcludedHeaders {

    public static final Set<String> names = Set.of(HttpHeaders.INSTANCE.getDate(), HttpHeaders.INSTANCE.getExpires(),
            HttpHeaders.INSTANCE.getLastModified(), HttpHeaders.INSTANCE.getIfModifiedSince(),
            HttpHeaders.INSTANCE.getIfUnmodifiedSince());

    private ExcludedHeaders() {
    }
}
