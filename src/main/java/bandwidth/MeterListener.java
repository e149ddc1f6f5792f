package bandwidth;

/**
 * Receives network type changes for a bandwidth meter.
 */
public final class MeterListener {

    public final BandwidthMeter meter;

    public MeterListener(BandwidthMeter meter) {
        this.meter = meter;
    }
}
