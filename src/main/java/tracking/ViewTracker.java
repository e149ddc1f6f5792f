package tracking;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The views whose showing on screen is being tracked.
 */
public final class ViewTracker {

    /** Held weakly, so a view that is gone drops out by itself. */
    public static final Set<View> trackedViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ViewTracker() {
    }
}
