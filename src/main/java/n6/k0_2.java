package n6;

import java.util.List;

/**
 * Reads the closed captions carried in a video stream's user data, as tracks of the caption
 * formats.
 */
public final class k0_2 {

    public final List closedCaptionFormats;

    public k0_2(List closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
