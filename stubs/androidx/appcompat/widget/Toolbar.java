// Stand-in for AndroidX AppCompat's Toolbar (an AAR, not on a Maven class path): the framework's
// Toolbar, with the R8 name of the member the app uses.
package androidx.appcompat.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    /** Shows the overflow menu (showOverflowMenu); true when it is shown. */
    public boolean v() {
        return showOverflowMenu();
    }
}
