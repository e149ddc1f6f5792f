package visibility;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import app.viewability.ViewabilityTracker;

/**
 * The pre-draw listener a ViewabilityTracker puts on its view's tree (kind 1: a check before each
 * frame). It never holds a frame back; once the tracked view has been collected it stops the
 * tracker.
 */
public final class VisibilityCheck implements ViewTreeObserver.OnPreDrawListener {

    public final ViewabilityTracker owner;
    public final int kind;

    public VisibilityCheck(ViewabilityTracker owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        WeakReference<View> viewRef = owner.getViewRef();
        if (viewRef != null && viewRef.get() == null) {
            owner.stop();
        }
        return true;
    }
}
