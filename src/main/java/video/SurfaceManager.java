package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.SurfaceListener;

/**
 * Owns the surface texture video is drawn on and the surface made from it, and the players that
 * render to it.
 */
public final class SurfaceManager {

    /** Null until made, and after release. */
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
