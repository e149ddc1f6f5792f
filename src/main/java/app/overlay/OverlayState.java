package app.overlay;

/**
 * Where the full-screen overlay of a shown ad stands, as its listener hears it.
 */
public enum OverlayState {
    SHOWN,
    /** The ad could not be shown. */
    FAILED,
    CLOSED
}
