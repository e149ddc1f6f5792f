package graphics;

/** Compose's Canvas: what elements draw on, over an Android canvas. */
public final class Canvas {
    public final android.graphics.Canvas nativeCanvas;

    public Canvas(android.graphics.Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }
}
