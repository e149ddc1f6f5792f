package graphics;

/**
 * The four insets of a rectangle, in pixels, on every API level.
 */
public final class Insets {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The same insets as the platform's. */
    public static Insets toCompatInsets(android.graphics.Insets insets) {
        return new Insets(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
