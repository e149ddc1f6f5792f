// Stand-in for Vungle's screenshot helper under its R8 name "l_2" (an ad SDK that cannot be had
// here): what it does once PixelCopy has copied a view into a bitmap.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

public final class l_2 {

    private l_2() {
    }

    /**
     * Hands the bitmap to the callback when the copy succeeded (PixelCopy.SUCCESS), null when it
     * failed (SwitchPixelCopyListener's opcode 1).
     */
    @SuppressWarnings("unchecked")
    public static void a(Function1 callback, Bitmap bitmap, int copyResult) {
        callback.invoke(copyResult == PixelCopy.SUCCESS ? bitmap : null);
    }
}
