package trim;

/**
 * The side a trim search starts from. LEFT and RIGHT scan columns (orientation 1, horizontal);
 * TOP and BOTTOM scan rows (orientation 0, vertical).
 */
public enum Direction {
    LEFT(1),
    TOP(0),
    RIGHT(1),
    BOTTOM(0);

    public final int orientation;

    Direction(int orientation) {
        this.orientation = orientation;
    }
}
