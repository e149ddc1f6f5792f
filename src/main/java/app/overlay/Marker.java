package app.overlay;

/**
 * Marks an overlay object that is not a transition config but can still be the target of a
 * transition object (app.transition.MenuTransition); {@link Holder} is one.
 */
public interface Marker {
}
