/*
 * Holds one shared Handler bound to the Android main looper.
 */
package net.rentarex;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends AbstractTask {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
