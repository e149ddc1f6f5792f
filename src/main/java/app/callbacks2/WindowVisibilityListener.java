package app.callbacks2;

import android.view.ViewTreeObserver;

import com.inmobi.media.Jo;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener
{
    public final flows.StateHolder target;
    public WindowVisibilityListener(flows.MutableStateHolder holder) {
        this.target = holder;
    }
    @Override
    public final void onWindowVisibilityChanged(int i) {
        Jo.a(target, i);
    }
}
