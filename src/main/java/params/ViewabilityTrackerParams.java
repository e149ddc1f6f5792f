package params;

import java.util.List;

import app.viewability2.ViewCheck;

/**
 * What a ViewabilityTracker watches for: one tracker config per Tracker, each the checks the view
 * must pass (GeometryMetric, LifecycleMetric2).
 */
public final class ViewabilityTrackerParams {

    public final List<List<ViewCheck>> trackerConfigs;

    public ViewabilityTrackerParams(List<List<ViewCheck>> trackerConfigs) {
        this.trackerConfigs = trackerConfigs;
    }
}
