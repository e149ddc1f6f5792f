package countdown;

import android.content.Context;
import android.view.View;

import androidx.activity.e_2;

/**
 * A countdown view: every 50 ms while shown it adds 50 ms and tells listener (e_2 action 28); at
 * the duration it stops, and tells completionListener when the close delay is positive. Without a
 * listener it does not advance.
 */
public class ProgressTimerView extends View {

    public CountdownListener listener;
    public CountdownListener completionListener;
    public final TimerState state = new TimerState();
    private final e_2 tick = new e_2(this);

    public ProgressTimerView(Context context) {
        super(context);
    }

    /** Starts counting down durationMillis (positive) from 0. */
    public void start(long durationMillis, float closeDelay) {
        stop();
        state.elapsed = 0L;
        state.duration = durationMillis;
        state.closeDelay = closeDelay;
        post(tick);
    }

    public void stop() {
        removeCallbacks(tick);
    }
}
