/*
 * Click listener that hands the clicked view and a captured Function1 to one of eight static Xg
 * methods chosen by mode.
 */
package app.callbacks2;

import android.view.View;

import com.inmobi.media.Xg;

public final class ClickDispatcher implements View.OnClickListener  {

    public final int mode;
    public final kotlin.jvm.functions.Function1<Object, Object> callback;

    public ClickDispatcher(int mode, kotlin.jvm.functions.Function1<Object, Object> callback) {
        this.mode = mode;
        this.callback = callback;
    }
    @Override
    public final void onClick(View view) {
        // Modes 0 to 6 map in order to a through g; every other value, negative included, reaches
        // h.
        switch (mode) {
            case 0 -> Xg.a(callback, view);
            case 1 -> Xg.b(callback, view);
            case 2 -> Xg.c(callback, view);
            case 3 -> Xg.d(callback, view);
            case 4 -> Xg.e(callback, view);
            case 5 -> Xg.f(callback, view);
            case 6 -> Xg.g(callback, view);
            default -> Xg.h(callback, view);
        }
    }
}
