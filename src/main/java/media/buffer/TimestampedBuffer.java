/*
 * Decoder input buffer that carries one extra mutable long, timestampUs.
 */
package media.buffer;

import decoder.InputBuffer;

public final class TimestampedBuffer extends InputBuffer {
    public long timestampUs;

    public TimestampedBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
