package k1;

/** Compose's Alignment under its R8 name: where an element sits in its box, as biases from -1 to 1. */
public final class a {

    /** The top start corner. */
    public static final a a = new a(-1f, -1f);

    /** The top end corner. */
    public static final a TopEnd = new a(1f, -1f);

    public final float horizontalBias;
    public final float verticalBias;

    public a(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
