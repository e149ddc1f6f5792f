// Stand-in for BidMachine's protobuf MetricRequirement message (an ad SDK that cannot be had here):
// a requirement holds one metric of four kinds, or none.
package io.bidmachine.protobuf.sdk;

public final class MetricRequirement {

    /** Which metric the requirement holds. */
    public enum MetricCase {
        GEOMETRY_METRIC,
        VISIBILITY_METRIC,
        LIFECYCLE_METRIC,
        OVERLAP_METRIC,
        METRIC_NOT_SET
    }

    private final MetricCase metricCase;

    public MetricRequirement(MetricCase metricCase) {
        this.metricCase = metricCase;
    }

    public MetricCase getMetricCase() {
        return metricCase;
    }
}
