package mediacommon;

import mediautil.SectionBytes;

/**
 * Stream bytes as the second copy of the media reader names them; they work as SectionBytes do.
 */
public final class PayloadBytes extends SectionBytes {

    public PayloadBytes(byte[] data) {
        super(data);
    }
}
