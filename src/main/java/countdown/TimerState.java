package countdown;

/**
 * How far a ProgressTimerView's countdown is, in ms, and the close delay it was started with.
 */
public final class TimerState {

    public long elapsed;
    /** Must not be 0 while the countdown runs. */
    public long duration;
    /** The completion listener is told at the end only when this is positive. */
    public float closeDelay;
}
