package node;

import app.compose.internal.ActionLambda;
import graphics.Canvas;
import layout.LayoutCoordinates;

/**
 * Compose's NodeCoordinator: one layer of a layout node (its own, or a modifier's), which wraps
 * the next layer in; draws its draw entities, then what it wraps.
 */
public class NodeCoordinator implements LayoutCoordinates {
    /** The first entity of each kind; index 0 holds the first DrawEntity, or null. */
    public final Object[] entities = new Object[1];
    /** The layer this one wraps, or null for the innermost. */
    public NodeCoordinator wrapped;
    /** Whether the node is in a layout tree. */
    public boolean attached;

    @Override
    public boolean isAttached() {
        return attached;
    }

    /** Draws what is under this layer: the wrapped layer, through its entities (ActionLambda kind 4). */
    public void performDraw(Canvas canvas) {
        if (wrapped != null) {
            new ActionLambda(4, wrapped, canvas).invoke();
        }
    }
}
