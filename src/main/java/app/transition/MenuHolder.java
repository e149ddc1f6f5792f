package app.transition;

import android.view.Window;

/**
 * An action bar drawn by a toolbar: the window callback that hears about its menus and the host
 * of its toolbar.
 */
public class MenuHolder {

    /** Hears when a submenu opens and when the menu panel closes. */
    public final Window.Callback callback;
    public final ActionBarHost actionBarHost;

    public MenuHolder(Window.Callback callback, ActionBarHost actionBarHost) {
        this.callback = callback;
        this.actionBarHost = actionBarHost;
    }
}
