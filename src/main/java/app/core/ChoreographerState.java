package app.core;

import android.os.Build;
import android.view.Choreographer;

/**
 * The first frame after start-up (StartupTask mode 0): whether its callback was posted, when, and
 * the time of that frame.
 */
public final class ChoreographerState {

    /** Choreographer is there from API 16 on. */
    public static final boolean supported = Build.VERSION.SDK_INT >= 16;
    /** Set, under the class lock, once the callback is posted. */
    public static Boolean posted = Boolean.FALSE;
    public static long postedAtNanos;
    /** The time of the first frame, in ns (System.nanoTime's base); 0 until it is drawn. */
    public static volatile long firstFrameAtNanos;

    /** Notes the time of the frame it is called for. */
    public static final Choreographer.FrameCallback frameCallback = frameTimeNanos -> firstFrameAtNanos = frameTimeNanos;

    private ChoreographerState() {
    }
}
