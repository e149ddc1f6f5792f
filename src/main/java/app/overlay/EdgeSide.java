package app.overlay;

/** A side of the parent: the edge a view slides out over, or comes in from. */
public enum EdgeSide {
    Left,
    Right,
    Top,
    Bottom;

    /** The side across from this one: Left and Right swap, as do Top and Bottom. */
    public EdgeSide opposite() {
        switch (this) {
            case Left:
                return Right;
            case Right:
                return Left;
            case Top:
                return Bottom;
            default:
                return Top;
        }
    }
}
