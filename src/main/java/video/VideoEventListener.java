package video;

/**
 * Told about the events of a video renderer.
 */
public interface VideoEventListener {

    /** The first frame was rendered to the output (a Surface) at the time, in milliseconds. */
    void onRenderedFirstFrame(Object output, long renderTimeMs);
}
