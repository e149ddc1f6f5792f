package viewutil;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The view helpers' table of views to the animation state kept for them; views are held weakly.
 */
public final class ViewRegistry {

    public static final WeakHashMap<View, Object> entries = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
