package n6;

/**
 * Reader of H.265 video; its SEI messages go to the caption reader.
 */
public final class s_2 implements ElementaryStreamReader {

    public final y7.b seiReader;

    public s_2(y7.b seiReader) {
        this.seiReader = seiReader;
    }
}
