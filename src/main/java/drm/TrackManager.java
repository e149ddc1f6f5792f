package drm;

import android.media.MediaDrm;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.media3.common.b;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands out the DRM session the tracks of a player use. The manager has one session, opened at
 * the first acquisition; without a MediaDrm there is no DRM and no session.
 */
public final class TrackManager {

    /** The device's DRM, or null when the content plays in the clear. */
    public final MediaDrm mediaDrm;
    /** Runs the session's key and provisioning requests. */
    public final Handler requestHandler;

    /** How many times the manager has been prepared and not yet released. */
    public int prepareCount;
    /** The thread playback runs on; set by the first acquisition. */
    public Looper playbackLooper;
    /** The tasks holding a session acquired ahead of playback. */
    public final Set<RequestTask> preacquiredReferences = new LinkedHashSet<>();

    private Session session;

    public TrackManager(MediaDrm mediaDrm, Handler requestHandler) {
        this.mediaDrm = mediaDrm;
        this.requestHandler = requestHandler;
    }

    /**
     * The session for a track of the format, played on the looper's thread; null without DRM.
     * Every track shares the manager's one session. eventDispatcher, format and
     * releasePreacquired do not change which session is handed out.
     */
    public synchronized Session acquireSession(Looper playbackLooper, Object eventDispatcher, b format,
            boolean releasePreacquired) {
        if (this.playbackLooper == null) {
            this.playbackLooper = playbackLooper;
        }
        if (mediaDrm == null) {
            return null;
        }
        if (session == null) {
            session = new Session(mediaDrm, requestHandler);
        }
        return session;
    }
}
