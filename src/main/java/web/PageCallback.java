package web;

/**
 * Hears when the page of a web view has finished loading or has failed to, on behalf of the owner
 * it was made for.
 */
public abstract class PageCallback {

    /** The object whose page this callback follows. */
    public final Object owner;

    protected PageCallback(Object owner) {
        this.owner = owner;
    }

    /** The page at the URL has finished loading. */
    public abstract void onPageFinished(String url);

    /** The page failed to load. */
    public abstract void onPageFailed();
}
