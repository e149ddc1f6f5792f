package style;

/** Compose's TextStyle, reduced: a colour (ARGB, null when unset), a size in sp (NaN when unset) and a weight (0 when unset). */
public final class TextStyle {

    /** The style with nothing set. */
    public static final TextStyle DEFAULT = new TextStyle(null, Float.NaN, 0);

    public final Integer color;
    public final float fontSize;
    public final int fontWeight;

    public TextStyle(Integer color, float fontSize, int fontWeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    /** This style with what other sets put over it. */
    public TextStyle merge(TextStyle other) {
        return new TextStyle(other.color != null ? other.color : color,
                Float.isNaN(other.fontSize) ? fontSize : other.fontSize,
                other.fontWeight != 0 ? other.fontWeight : fontWeight);
    }
}
