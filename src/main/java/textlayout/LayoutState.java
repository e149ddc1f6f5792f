package textlayout;

/**
 * The layout state of a text element, which the layout callback (a SharedHelper of kind 12)
 * keeps beside its render callback. Nothing in the build reads it yet.
 */
public final class LayoutState {
}
