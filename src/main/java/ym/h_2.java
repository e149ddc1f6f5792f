package ym;

/**
 * Decodes ID3 tags (MIME type application/id3) for the player that BidMachine bundles, keeping
 * the frames the predicate accepts, or all frames when there is none.
 */
public final class h_2 implements rt.a {

    /** Chooses the frames to decode, or null for all. */
    private final FramePredicate framePredicate;

    public h_2(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** Chooses which ID3 frames are decoded, from the tag's major version and the frame id. */
    public interface FramePredicate {

        /** Whether the frame with the id made of the four bytes id0 to id3 is decoded. */
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
