package node;

import graphics.Canvas;

import kotlin.jvm.functions.Function1;

/**
 * Compose's DrawEntity: a draw modifier of a layer. It draws behind the content: onDraw, then the
 * next entity of the layer, or when there is none the layer's content.
 */
public final class DrawEntity {
    public final NodeCoordinator coordinator;
    public final Function1<Canvas, ?> onDraw;
    public DrawEntity next;

    public DrawEntity(NodeCoordinator coordinator, Function1<Canvas, ?> onDraw) {
        this.coordinator = coordinator;
        this.onDraw = onDraw;
    }

    public void draw(Canvas canvas) {
        onDraw.invoke(canvas);
        if (next != null) {
            next.draw(canvas);
        } else {
            coordinator.performDraw(canvas);
        }
    }
}
