package listeners;

/**
 * Told about a tracked view's viewability; a ViewabilityTracker keeps the one it is made with.
 */
public interface ViewabilityListener {
}
