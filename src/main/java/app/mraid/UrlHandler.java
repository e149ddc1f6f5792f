package app.mraid;

/** Decides whether a URL an ad opens (a page or a native feature URL) may go ahead. */
public interface UrlHandler {

    /** True when the URL is accepted; the ad's listener hears of it only then. */
    boolean handle(String url);
}
