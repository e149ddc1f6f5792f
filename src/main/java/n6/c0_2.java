package n6;

/**
 * The payload reader of a stream of PSI sections, each section handed whole to the section reader.
 */
public final class c0_2 implements j0_2 {

    public final ua.a reader;

    public c0_2(ua.a reader) {
        this.reader = reader;
    }
}
