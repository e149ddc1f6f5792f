package app.transition;

/**
 * The value a transition holds; null while it has none.
 */
public final class TransitionState {

    public Object value;
}
