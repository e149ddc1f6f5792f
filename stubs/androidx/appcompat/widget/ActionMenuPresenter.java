// Stand-in for AndroidX AppCompat's ActionMenuPresenter (an AAR), with the R8 names of the members
// the app uses: the presenter of an ActionMenuView and its popups.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPopupHelper;

public class ActionMenuPresenter {

    /** The overflow menu's popup while there is one. */
    public MenuPopupHelper overflowPopup;
    /** The popup of an action button's submenu while there is one. */
    public MenuPopupHelper t;

    /** Hides the overflow menu (hideOverflowMenu); true when it was showing. */
    public boolean j() {
        MenuPopupHelper popup = overflowPopup;
        if (popup != null && popup.b()) {
            popup.j.dismiss();
            return true;
        }
        return false;
    }
}
