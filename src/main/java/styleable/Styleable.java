package styleable;

/**
 * The attribute sets of the XML color tags, as TypedArrays.obtainAttributes takes them: each in
 * ascending order of attribute id, a value's index in the array being its index in the result.
 */
public final class Styleable {

    /**
     * The attributes of a gradient color's gradient tag: 0 startColor, 1 endColor, 2 type,
     * 3 centerX, 4 centerY, 5 gradientRadius, 6 tileMode, 7 centerColor, 8 startX, 9 startY,
     * 10 endX, 11 endY.
     */
    public static final int[] GRADIENT_COLOR = {
        android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
        android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
        android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
        android.R.attr.endY
    };

    /** The attributes of a gradient's item tag (one color stop): 0 color, 1 offset. */
    public static final int[] GRADIENT_COLOR_ITEM = {android.R.attr.color, android.R.attr.offset};

    /** The attributes of a color selector's item tag, besides its states: 0 color, 1 alpha. */
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha};

    private Styleable() {
    }
}
