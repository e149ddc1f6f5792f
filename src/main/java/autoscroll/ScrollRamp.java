package autoscroll;

/**
 * How fast an edge auto-scroll goes over time: it ramps up from its start, holds, and after its stop
 * time ramps down by rampValue. Times are animation-clock milliseconds.
 */
public final class ScrollRamp {

    public long startTime;
    /** When the scroll was asked to stop; negative while it runs. */
    public long stopTime = -1L;
    /** The time the last scroll step was measured at; 0 before the start. */
    public long deltaTime;
    /** The share of the speed given up over the ramp-down. */
    public float rampValue;
    public int rampUpDuration;
    public int rampDownDuration;
    /** The target speed, in pixels per millisecond at full ramp; its sign is the direction. */
    public float velocity;

    /** The ramp at time t, from 0 to 1. */
    public float valueAt(long t) {
        if (t < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || t < stopTime) {
            return 0.5f * clamp((t - startTime) / (float) rampUpDuration);
        }
        return (1.0f - rampValue) + rampValue * clamp((t - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
