package n6;

/**
 * The payload reader of a PES stream: the elementary stream reader gets each packet's payload.
 */
public final class x_2 implements j0_2 {

    public final ElementaryStreamReader reader;

    public x_2(ElementaryStreamReader reader) {
        this.reader = reader;
    }
}
