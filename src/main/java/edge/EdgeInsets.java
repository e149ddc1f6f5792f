package edge;

/**
 * The insets an edge-to-edge layout keeps its content clear of.
 */
public interface EdgeInsets {
}
