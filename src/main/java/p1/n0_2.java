package p1;

/**
 * A point of a layer as fractions of its width and height (Compose's TransformOrigin): the bits of
 * the two floats packed in one long, x in the high half.
 */
public final class n0_2 {

    public final long a;

    public n0_2(long packed) {
        this.a = packed;
    }
}
