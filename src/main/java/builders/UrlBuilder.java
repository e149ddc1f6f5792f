package builders;

import io.ktor.http.Url;
import io.ktor.http.URLUtilsKt;

/** Builds URLs from their text. */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /** The URL the text spells (Ktor's Url); text that is no URL throws Ktor's URLParserException. */
    public static Url build(String text) {
        return URLUtilsKt.Url(text);
    }
}
