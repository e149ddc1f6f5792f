package app.overlay;

/** The shape of a gradient, as Android's shaders draw them. */
public enum GradientType {
    /** Colors change along a line. */
    LINEAR,
    /** Colors change outward from a center. */
    RADIAL,
    /** Colors change around a center. */
    SWEEP
}
