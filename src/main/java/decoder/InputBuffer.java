package decoder;

/**
 * A buffer a decoder takes its input sample from.
 */
public class InputBuffer {

    /**
     * Whether a buffer too small for a sample may be replaced by a bigger one: 0 not at all, 1 by
     * a heap buffer, 2 by a direct one.
     */
    public final int bufferReplacementMode;

    public InputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
