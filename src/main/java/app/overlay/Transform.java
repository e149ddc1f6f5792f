package app.overlay;

/**
 * Where an overlay view is placed in its parent, in dp: its size, its offset, its distances from
 * the parent's edges (outsets) and its alignment as {@link android.view.Gravity} flags.
 */
public class Transform {

    /** Configured width; zero or less means the measured width. */
    public final int posX;
    /** Configured height; zero or less means the measured height. */
    public final int posY;
    /** Translation the view rests at. */
    public final float offsetX;
    public final float offsetY;
    public final float outsetLeft;
    public final float outsetTop;
    public final float outsetRight;
    public final float outsetBottom;
    /** Gravity flags, for example {@code Gravity.RIGHT | Gravity.BOTTOM}; 0 means none. */
    public final int gravity;

    public Transform(int posX, int posY, float offsetX, float offsetY, float outsetLeft,
                     float outsetTop, float outsetRight, float outsetBottom, int gravity) {
        this.posX = posX;
        this.posY = posY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.outsetLeft = outsetLeft;
        this.outsetTop = outsetTop;
        this.outsetRight = outsetRight;
        this.outsetBottom = outsetBottom;
        this.gravity = gravity;
    }
}
