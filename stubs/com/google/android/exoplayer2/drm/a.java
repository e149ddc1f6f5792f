// Stand-in for ExoPlayer 2's DRM session under its R8 name "a" (ExoPlayer is an AAR): a session
// kept open while it has holders. There is no DRM here; the stand-in keeps only the holder count
// and whether the session was released.
package com.google.android.exoplayer2.drm;

public class a {

    /** Holders of the session; it starts with the one that opened it. */
    public int referenceCount = 1;

    /** Set once the last holder let go. */
    public boolean released;

    /**
     * Lets go of one hold on the session; the last release closes it. The event dispatcher to tell
     * about it may be null (as for a session the manager only kept alive). A session already
     * released stays as it is.
     */
    public void e(Object eventDispatcher) {
        if (referenceCount <= 0) {
            return;
        }
        referenceCount--;
        if (referenceCount == 0) {
            released = true;
        }
    }
}
