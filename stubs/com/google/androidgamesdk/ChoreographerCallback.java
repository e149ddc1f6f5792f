// Stand-in for the Android Game SDK's ChoreographerCallback (frame pacing; its native side is not to
// be had): it hears each display frame it is posted for and keeps the frame's time.
package com.google.androidgamesdk;

import android.view.Choreographer;

public class ChoreographerCallback implements Choreographer.FrameCallback {

    /** The time of the last frame heard, in ns; 0 before the first. */
    public volatile long lastFrameTimeNanos;

    @Override
    public void doFrame(long frameTimeNanos) {
        lastFrameTimeNanos = frameTimeNanos;
    }
}
