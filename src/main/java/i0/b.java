package i0;

/**
 * The room a card's shadow takes around its content: the shadow reaches one and a half times the
 * elevation below the card and the elevation itself to the sides; when the corners must not
 * overlap the content, the part of a rounded corner outside a 45-degree chord is added too.
 */
public final class b {

    private static final float SHADOW_MULTIPLIER = 1.5f;
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private b() {
    }

    /** Padding on the left and right, for the given elevation and corner radius. */
    public static float a(float elevation, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (elevation + (1 - COS_45) * cornerRadius);
        }
        return elevation;
    }

    /** Padding on the top and bottom, for the given elevation and corner radius. */
    public static float b(float elevation, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (elevation * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return elevation * SHADOW_MULTIPLIER;
    }
}
