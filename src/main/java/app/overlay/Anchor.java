package app.overlay;

/**
 * Where a view sits in its parent along one axis: the first three are horizontal, the last three
 * vertical.
 */
public enum Anchor {
    Left,
    Right,
    CenterHorizontally,
    Top,
    Bottom,
    CenterVertically
}
