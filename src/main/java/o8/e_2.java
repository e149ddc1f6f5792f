package o8;

import android.view.View;

/** Sizes an image request from a view (Coil's ViewSizeResolver): the view is a_4. */
public final class e_2 {

    public final View a_4;

    public e_2(View view) {
        this.a_4 = view;
    }
}
