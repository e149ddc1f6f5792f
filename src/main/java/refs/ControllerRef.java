package refs;

/**
 * Holds the controller that a piece of deferred work belongs to.
 */
public final class ControllerRef {

    public final Object controller;

    public ControllerRef(Object controller) {
        this.controller = controller;
    }
}
