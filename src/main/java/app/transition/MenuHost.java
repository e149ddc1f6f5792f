package app.transition;

import androidx.appcompat.widget.ActionMenuView;

/** A toolbar, as the holder of its action menu view. */
public class MenuHost {

    /** The view showing the toolbar's menu items; null until the toolbar has a menu to show. */
    public ActionMenuView menuView;
}
