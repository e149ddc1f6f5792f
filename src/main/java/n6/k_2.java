package n6;

/**
 * Reader of MPEG-2 (H.262) video; its user data goes to the caption reader.
 */
public final class k_2 implements ElementaryStreamReader {

    public final k0_2 userDataReader;

    public k_2(k0_2 userDataReader) {
        this.userDataReader = userDataReader;
    }
}
