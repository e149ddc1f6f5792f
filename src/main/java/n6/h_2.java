package n6;

import java.util.List;

/**
 * Reader of ID3 metadata (kind 1) or of DVB subtitles (kind 0, made with the stream's subtitle
 * services).
 */
public final class h_2 implements ElementaryStreamReader {

    public final int kind;
    /** The DVB subtitle services, or null for ID3. */
    public final List dvbSubtitleInfos;

    public h_2(int kind) {
        this(null, kind);
    }

    public h_2(List dvbSubtitleInfos, int kind) {
        this.dvbSubtitleInfos = dvbSubtitleInfos;
        this.kind = kind;
    }
}
