package app.viewability2;

/**
 * A state of a tracked view that LifecycleMetric2 can require.
 */
public enum ViewState {
    /** The view's window has the input focus. */
    HAS_WINDOW_FOCUS
}
