package n6;

/**
 * Reader of MPEG-4 part 2 (H.263) video; its user data goes to the caption reader.
 */
public final class n_2 implements ElementaryStreamReader {

    public final k0_2 userDataReader;

    public n_2(k0_2 userDataReader) {
        this.userDataReader = userDataReader;
    }
}
