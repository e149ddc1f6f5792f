package mediacommon;

import io.bidmachine.media3.common.b;

/**
 * A group of tracks that carry the same content in different formats.
 */
public final class TrackGroupInfo {

    /** How many tracks the group holds. */
    public final int length;

    private final b[] formats;

    /** A group of one track per format. */
    public TrackGroupInfo(b... formats) {
        this.formats = formats.clone();
        this.length = formats.length;
    }

    /** The format of the track at index. */
    public b getFormat(int index) {
        return formats[index];
    }
}
