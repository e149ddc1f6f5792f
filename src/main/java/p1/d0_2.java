package p1;

/**
 * The properties a graphics layer block sets on the layer a composable draws into (Compose's
 * GraphicsLayerScope), as far as the app sets them.
 */
public final class d0_2 {

    /** The horizontal scale. */
    public float a = 1f;
    /** The vertical scale. */
    public float b = 1f;
    /** The opacity, 0 to 1. */
    public float c = 1f;
    /** The point scaling is around, packed as {@link n0_2#a}. */
    public long m;
}
