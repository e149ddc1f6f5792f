/*
 * Window-visibility listener that passes each new visibility value, with a captured state flow, to
 * Jo.a.
 */
package app.callbacks2;

import android.view.ViewTreeObserver;

import com.inmobi.media.Jo;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener
{
    public final kotlinx.coroutines.flow.StateFlow<?> target;
    /**
     * The mutable flow is kept under the read-only StateFlow type, but it is the same object that
     * was passed in.
     */
    public WindowVisibilityListener(kotlinx.coroutines.flow.MutableStateFlow<?> holder) {
        this.target = holder;
    }
    @Override
    public final void onWindowVisibilityChanged(int i) {
        Jo.a(target, i);
    }
}
