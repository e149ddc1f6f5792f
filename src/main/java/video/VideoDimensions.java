package video;

/**
 * The size of a video's frames, in pixels.
 */
public final class VideoDimensions {

    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
