package app.viewability;

/**
 * How a Tracker reaches the ViewabilityTracker that made it.
 */
public final class TrackerCallback {

    public final ViewabilityTracker owner;

    public TrackerCallback(ViewabilityTracker owner) {
        this.owner = owner;
    }
}
