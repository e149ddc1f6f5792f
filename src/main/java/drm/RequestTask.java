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

    public RequestTask(long taskId, boolean allowRetry, long startTimeMs, Object request) {
        this.taskId = taskId;
        this.allowRetry = allowRetry;
        this.startTimeMs = startTimeMs;
        this.request = request;
    }
}
