package app.mraid;

/**
 * Listens to the MRAID web view: it is asked about each URL the page wants to load.
 */
public interface MraidWebViewListener {

    /**
     * True when the listener has handled url itself (an mraid:// command, for instance), so the
     * web view must not load it; false lets the web view load it.
     */
    boolean handleUrl(String url);
}
