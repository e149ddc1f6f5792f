package render;

/**
 * Told when a laid-out element renders; the layout callback (a SharedHelper of kind 12) keeps one.
 * Nothing in the build calls it yet, so it has no methods.
 */
public interface RenderCallback {
}
