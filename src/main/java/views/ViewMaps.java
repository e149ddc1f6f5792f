package views;

import java.util.WeakHashMap;

/**
 * Per-view state kept beside the views (AndroidX ViewCompat's map); callers read it for the class
 * to be set up before the view helpers run.
 */
public final class ViewMaps {

    /** Weakly keyed by view, so a view's entry goes with it. */
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();

    private ViewMaps() {
    }
}
