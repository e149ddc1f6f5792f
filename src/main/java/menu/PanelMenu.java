package menu;

import android.view.Menu;

/**
 * A menu that tells its presenters when its items change, except while dispatch is stopped: changes
 * made meanwhile are told once, when dispatch starts again.
 */
public abstract class PanelMenu implements Menu {

    private boolean dispatchStopped;
    private boolean changedWhileStopped;

    public void stopDispatchingItemsChanged() {
        if (!dispatchStopped) {
            dispatchStopped = true;
            changedWhileStopped = false;
        }
    }

    public void startDispatchingItemsChanged() {
        dispatchStopped = false;
        if (changedWhileStopped) {
            changedWhileStopped = false;
            dispatchItemsChanged();
        }
    }

    /** Called by the menu when its items change. */
    protected void onItemsChanged() {
        if (dispatchStopped) {
            changedWhileStopped = true;
        } else {
            dispatchItemsChanged();
        }
    }

    /** Tells the menu's presenters that the items changed. */
    protected abstract void dispatchItemsChanged();
}
