package drm;

import android.media.MediaDrm;
import android.os.Handler;

/**
 * One DRM session of a player. When the device needs provisioning, the session's provisioning
 * request goes as message 1 (a RequestTask) to its request handler, which runs the network
 * exchange off the playback thread.
 */
public final class Session {

    public final MediaDrm mediaDrm;
    /** Runs the session's key and provisioning requests. */
    public final Handler requestHandler;
    /** The provisioning request in flight; a response for any other request is stale. */
    public MediaDrm.ProvisionRequest currentProvisionRequest;
    /** Why provisioning failed, or null while it has not. */
    public Exception error;
    /** Where the failure came from: 1 the DRM framework, 3 the provisioning exchange. */
    public int errorSource;

    public Session(MediaDrm mediaDrm, Handler requestHandler) {
        this.mediaDrm = mediaDrm;
        this.requestHandler = requestHandler;
    }

    /**
     * Ends provisioning for this session with the error; the session is failed from then on.
     */
    public void onProvisionFailed(Exception error, int errorSource) {
        this.currentProvisionRequest = null;
        this.error = error;
        this.errorSource = errorSource;
    }
}
