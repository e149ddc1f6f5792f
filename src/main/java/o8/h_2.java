package o8;

import android.view.View;
import android.view.ViewTreeObserver;

import app.util.ViewCallback;

import kotlin.jvm.functions.Function2;

/**
 * Waits for a resolver's view to be laid out: at the first draw at which the view has a width and
 * a height, it removes itself from the observer and hands the two on.
 */
public final class h_2 implements ViewTreeObserver.OnPreDrawListener {

    public final e_2 resolver;
    public final ViewTreeObserver observer;
    public final Function2<Integer, Integer, ?> onSize;
    private boolean done;

    public h_2(e_2 resolver, ViewTreeObserver observer, Function2<Integer, Integer, ?> onSize) {
        this.resolver = resolver;
        this.observer = observer;
        this.onSize = onSize;
    }

    @Override
    public boolean onPreDraw() {
        View view = resolver.a_4;
        if (!done && view.getWidth() > 0 && view.getHeight() > 0) {
            done = true;
            // Kind 8 removes this listener, from the view's current observer if this one is dead.
            new ViewCallback(resolver, observer, this, 8).invoke(null);
            onSize.invoke(view.getWidth(), view.getHeight());
        }
        return true;
    }
}
