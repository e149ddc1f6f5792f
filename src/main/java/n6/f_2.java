package n6;

/**
 * Reader of AAC audio in ADTS frames.
 */
public final class f_2 extends AudioStreamReader {

    /** Whether ID3 tags found in the stream come out as a metadata track. */
    public final boolean exposeId3;

    public f_2(int roleFlags, String language, boolean exposeId3) {
        super(language, roleFlags);
        this.exposeId3 = exposeId3;
    }
}
