package adview;

import android.view.View;

import androidx.activity.e_2;

import mraid.TimerCallback;

/**
 * An MRAID ad's countdown: every 16 ms while view is shown it adds 16 ms and reports the progress
 * to the ad's overlay (e_2 action 27); at durationMillis the overlay completes and the ad may
 * close.
 */
public class ProgressTicker {

    public final View view;
    public final long durationMillis;
    public long elapsedMillis;
    public final TimerCallback callback;

    public ProgressTicker(View view, long durationMillis, TimerCallback callback) {
        this.view = view;
        this.durationMillis = durationMillis;
        this.callback = callback;
    }

    public void start() {
        view.post(new e_2(this, 27));
    }
}
