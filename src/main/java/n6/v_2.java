package n6;

/**
 * Reader of MPEG-H 3D audio in MHAS packets.
 */
public final class v_2 implements ElementaryStreamReader {
}
