// Stand-in for BidMachine's view helpers under their R8 name.
package io.bidmachine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

public final class h1_2 {

    /** Whether the activity's screen has a display cutout (a notch). */
    public static boolean a1(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** A new handler that runs what is posted to it on the main (UI) thread. */
    public static Handler O() {
        return new Handler(Looper.getMainLooper());
    }
}
