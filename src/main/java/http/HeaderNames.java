package http;

/**
 * Names of the HTTP headers the app sets.
 */
public final class HeaderNames {

    public static final HeaderNames NAMES = new HeaderNames();

    public final String contentEncoding = "Content-Encoding";
}
