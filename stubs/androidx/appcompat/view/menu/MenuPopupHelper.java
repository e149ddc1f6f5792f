// Stand-in for AndroidX AppCompat's MenuPopupHelper (an AAR), with the R8 names of the members the
// app uses; its popup is a plain PopupWindow here.
package androidx.appcompat.view.menu;

import android.widget.PopupWindow;

public class MenuPopupHelper {

    /** The popup that shows the menu; null until it is made. */
    public PopupWindow j;

    /** Whether the popup is showing (isShowing). */
    public boolean b() {
        return j != null && j.isShowing();
    }
}
