package player;

import android.view.Surface;

import video.VideoEventDispatcher;

/**
 * A renderer of video to a surface: it tells its dispatcher when the first frame is shown and
 * counts the buffers it drops.
 */
public final class PlayerVideoRenderer {

    public final VideoEventDispatcher eventDispatcher;
    /** The surface frames are shown on, or null when there is none. */
    public Surface displaySurface;
    /** Set once the first frame has been shown on the surface. */
    public boolean renderedFirstFrame;
    /** Input buffers dropped before decoding. */
    public int droppedInputBufferCount;
    /** All buffers dropped, input and decoded. */
    public int droppedBufferCount;
    /** Buffers dropped since the last one shown; the longest run is kept below. */
    public int consecutiveDroppedFrameCount;
    public int maxConsecutiveDroppedBufferCount;

    public PlayerVideoRenderer(VideoEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Counts dropped input buffers and dropped decoded buffers. */
    public void updateDroppedBufferCounters(int droppedInputBuffers, int droppedDecoderBuffers) {
        int dropped = droppedInputBuffers + droppedDecoderBuffers;
        droppedInputBufferCount += droppedInputBuffers;
        droppedBufferCount += dropped;
        consecutiveDroppedFrameCount += dropped;
        maxConsecutiveDroppedBufferCount = Math.max(maxConsecutiveDroppedBufferCount, consecutiveDroppedFrameCount);
    }
}
