package drm;

/**
 * A DRM request (provisioning or key) handed to a session's request handler, with what is needed
 * to retry it and to time it.
 */
public final class RequestTask {

    /** Unique id, from {@link ids.TaskIds#counter}. */
    public final long taskId;
    public final boolean allowRetry;
    /** SystemClock.elapsedRealtime() when the request was made. */
    public final long startTimeMs;
    public final Object request;

    /** The manager the task holds a preacquired session of; null for a plain request. */
    public TrackManager manager;
    /** Told of the events of the acquired session. */
    public Object eventDispatcher;
    /** Set once the reference is released; a released task acquires nothing. */
    public boolean released;
    /** The session acquired ahead of playback, or null. */
    public Session session;

    public RequestTask(long taskId, boolean allowRetry, long startTimeMs, Object request) {
        this.taskId = taskId;
        this.allowRetry = allowRetry;
        this.startTimeMs = startTimeMs;
        this.request = request;
    }
}
