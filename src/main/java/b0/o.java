package b0;

import android.view.Menu;

/**
 * A menu that a presenter shows (AppCompat's menu builder under its R8 name); the presenter's
 * {@link z_2} callback hears when it closes or opens as a submenu.
 */
public interface o extends Menu {
}
