// Stand-in for AndroidX AppCompat's ActionMenuView (an AAR, not on a Maven class path), with the
// R8 name of the member the app reads: the view that shows a toolbar's menu items.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {

    /** The presenter that fills this view and shows its popups; null until it is set. */
    public ActionMenuPresenter t;

    public ActionMenuView(Context context) {
        super(context);
    }
}
