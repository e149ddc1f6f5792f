package layout;

/** Compose's LayoutCoordinates: where a laid-out element is. */
public interface LayoutCoordinates {

    /** Whether the element is still in the layout. */
    boolean isAttached();
}
