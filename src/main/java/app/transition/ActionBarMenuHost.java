package app.transition;

import android.view.Menu;
import android.view.Window;

/**
 * A toolbar action bar's options menu and the window callback that fills it; e_2 action 1
 * rebuilds the menu through the callback.
 */
public final class ActionBarMenuHost {

    /** Creates and prepares the panel menu (feature 0). */
    public final Window.Callback callback;
    private final Menu menu;

    public ActionBarMenuHost(Window.Callback callback, Menu menu) {
        this.callback = callback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
