// Stand-in for AndroidX Fragment's SpecialEffectsController.Operation under its R8 name "l1_2"
// (AndroidX Fragment is an AAR, not on a Maven class path): a change to a fragment's view.
package androidx.fragment.app;

import android.view.View;

public class l1_2 {

    public final View view;
    /** The visibility the view ends with (View.VISIBLE, INVISIBLE or GONE). */
    public final int finalVisibility;

    public l1_2(View view, int finalVisibility) {
        this.view = view;
        this.finalVisibility = finalVisibility;
    }
}
