package trim;

/**
 * What counts as content when a bitmap's empty border is trimmed: with a target colour, a pixel
 * further from it than colorTolerance (straight-line distance of the red, green and blue fractions);
 * otherwise, in a bitmap with alpha, a pixel more opaque than alphaThreshold, and in one without,
 * a pixel whose brightest channel reaches brightnessThreshold. All are fractions from 0 to 1.
 */
public final class TrimOptions {

    /** The border colour as ARGB, or null for none. */
    public final Integer targetColor;
    public final float alphaThreshold;
    public final float colorTolerance;
    public final float brightnessThreshold;

    public TrimOptions(Integer targetColor, float alphaThreshold, float colorTolerance, float brightnessThreshold) {
        this.targetColor = targetColor;
        this.alphaThreshold = alphaThreshold;
        this.colorTolerance = colorTolerance;
        this.brightnessThreshold = brightnessThreshold;
    }
}
