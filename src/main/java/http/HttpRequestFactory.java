package http;

/**
 * The source of the HTTP requests that the crash reporter's settings call sends; the call keeps
 * it beside the settings URL.
 */
public final class HttpRequestFactory {
}
