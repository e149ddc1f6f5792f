package tracking;

import java.util.List;

import app.viewability.TrackerCallback;
import app.viewability2.ViewCheck;

/**
 * One of a ViewabilityTracker's trackers: the checks of its config and the callback that reaches
 * the ViewabilityTracker. Stopped with it.
 */
public final class Tracker {

    public final List<ViewCheck> checks;
    public final TrackerCallback callback;
    /** Set by stop. */
    public volatile boolean stopped;

    public Tracker(List<ViewCheck> checks, TrackerCallback callback) {
        this.checks = checks;
        this.callback = callback;
    }

    public void stop() {
        stopped = true;
    }
}
