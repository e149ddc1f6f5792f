package size;

/**
 * One side of an {@link ImageSize}: a positive number of pixels, or {@link #undefined} when the
 * side is not constrained. Two defined dimensions are equal when their pixel counts are.
 */
public final class SizeDimension {

    /** The side has no size constraint. */
    public static final SizeDimension undefined = new SizeDimension();

    /** The size in pixels; meaningful only for a defined dimension. */
    public final int px;

    public SizeDimension(int px) {
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
        this.px = px;
    }

    private SizeDimension() {
        this.px = Integer.MAX_VALUE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeDimension) || this == undefined || other == undefined) {
            return false;
        }
        return px == ((SizeDimension) other).px;
    }

    @Override
    public int hashCode() {
        return this == undefined ? -1 : px;
    }

    @Override
    public String toString() {
        return this == undefined ? "Undefined" : String.valueOf(px);
    }
}
