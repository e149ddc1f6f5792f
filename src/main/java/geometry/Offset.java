package geometry;

/** Compose's Offset: a position, its x and y floats packed in one long (x in the upper 32 bits). */
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
