package rendering;

/**
 * How a loaded bitmap is drawn.
 */
public final class RenderOptions {

    /** Whether the bitmap is smoothed when it is scaled. */
    public final boolean filterBitmap;

    public RenderOptions(boolean filterBitmap) {
        this.filterBitmap = filterBitmap;
    }
}
