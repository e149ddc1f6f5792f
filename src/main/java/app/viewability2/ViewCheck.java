package app.viewability2;

import android.view.View;

/**
 * One condition a tracked view must meet to count as visible (GeometryMetric, LifecycleMetric2).
 */
public interface ViewCheck {

    /** Whether view meets the condition now. */
    boolean isVisible(View view);
}
