package video;

import android.os.Handler;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import ads.dispatch.ActionRunnable;

/**
 * Keeps a SurfaceView's next frame in step with its window's (Android 14's SurfaceSyncGroup): the
 * view's root surface joins a new sync group before the view is redrawn.
 */
public final class SurfaceHolderHelper {

    /** The sync group of the last registration, or null. */
    public SurfaceSyncGroup syncGroup;

    /**
     * On handler's thread, joins view's root surface to a new sync group, runs invalidate and applies
     * an empty transaction on the next draw (ActionRunnable 8); nothing happens while the view has
     * no root surface.
     */
    public void postRegister(Handler handler, SurfaceView view, Runnable invalidate) {
        handler.post(new ActionRunnable(this, view, invalidate, 8));
    }
}
