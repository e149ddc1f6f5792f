package y7;

import java.util.List;

/**
 * Reads the closed captions carried in the SEI messages of H.264 and H.265 video, as tracks of
 * the caption formats.
 */
public final class b {

    public final List closedCaptionFormats;
    /** The readers pass 5, their own tag for an SEI caption reader. */
    public final int kind;

    public b(List closedCaptionFormats, int kind) {
        this.closedCaptionFormats = closedCaptionFormats;
        this.kind = kind;
    }
}
