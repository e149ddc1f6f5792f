package n6;

import java.util.List;

/**
 * What a transport stream's program map table says of one elementary stream: its language, audio
 * type, DVB subtitle services and the raw bytes of its descriptors.
 */
public final class h0_2 {

    /** The ISO 639 language code, or null. */
    public final String c;
    /** The ISO 639 audio type: 0 undefined, 1 clean effects, 2 hearing impaired, 3 visual impaired commentary. */
    public final int d;
    /** The DVB subtitle services of the stream. */
    public final List e;
    /** The stream's descriptors, each a tag byte, a length byte and that many bytes. */
    public final byte[] f;

    public h0_2(String language, int audioType, List dvbSubtitleInfos, byte[] descriptorBytes) {
        this.c = language;
        this.d = audioType;
        this.e = dvbSubtitleInfos;
        this.f = descriptorBytes;
    }

    /**
     * The track role flags the audio type gives: 2048 (enhanced dialog) for hearing impaired
     * audio, 512 (describes video) for a visual impaired commentary, else none.
     */
    public int a() {
        switch (d) {
            case 2:
                return 2048;
            case 3:
                return 512;
            default:
                return 0;
        }
    }
}
