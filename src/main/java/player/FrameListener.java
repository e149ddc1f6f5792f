package player;

/**
 * Told when a video renderer shows or drops frames.
 */
public interface FrameListener {

    void onRenderedFirstFrame();

    void onDroppedFrame();
}
