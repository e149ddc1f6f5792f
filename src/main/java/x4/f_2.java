package x4;

/**
 * A buffer that a sample is read into before it goes to a decoder; its flags say what kind of
 * sample it holds (for example 4, C.BUFFER_FLAG_END_OF_STREAM, when the stream has ended).
 */
public class f_2 {

    private int flags;

    /** Replaces the buffer's flags. */
    public final void t(int flags) {
        this.flags = flags;
    }
}
