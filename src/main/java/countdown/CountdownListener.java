package countdown;

/**
 * Hears a ProgressTimerView's countdown.
 */
public interface CountdownListener {

    /** percent of the duration gone, and whole seconds left (rounded up). */
    void onCountdown(int percent, int secondsLeft);

    /** The countdown ended. */
    void onComplete();
}
