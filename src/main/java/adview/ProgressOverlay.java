package adview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.e_2;

/**
 * A progress bar over an ad showing how far its countdown is; once complete it fades out in 400 ms
 * (e_2 action 26) and leaves its container.
 */
public class ProgressOverlay {

    public boolean showing;
    public ProgressBar view;
    public ViewGroup container;
    /** Takes the faded bar out of its container. */
    public final Animator.AnimatorListener fadeOutListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (container != null) {
                container.removeView(view);
            }
        }
    };

    /** Adds a horizontal bar (0 to 100) to the container. */
    public void show(ViewGroup container) {
        this.container = container;
        view = new ProgressBar(container.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        view.setMax(100);
        container.addView(view);
        showing = true;
    }

    /** percent done (0 to 100); the seconds are for overlays that show them. */
    public void onProgress(float percent, int elapsedSeconds, int durationSeconds) {
        if (view != null) {
            view.setProgress(Math.round(percent));
        }
    }

    /** The countdown ended: the bar fades out on the main thread. */
    public void complete() {
        new Handler(Looper.getMainLooper()).post(new e_2(this, 26));
    }
}
