package app.media.callback;

import video.VideoDimensions;

/**
 * Told what happens to the frames given to a video sink.
 */
public interface VideoSinkListener {

    void onVideoSizeChanged(VideoDimensions videoSize);

    /** The first frame reached the output surface. */
    void onFirstFrameRendered();

    /** A frame was dropped instead of being shown. */
    void onFrameDropped();

    /** The sink has no frames left to handle. */
    void onIdle();
}
