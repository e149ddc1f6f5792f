// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here): its screenshots of an ad view are taken with PixelCopy.
package com.inmobi.media;

import android.view.PixelCopy;

import kotlin.jvm.internal.Ref;

public class tg_2 {

    /** The step run when a PixelCopy request ends: copied says whether the copy succeeded. */
    public static void a(Ref.BooleanRef copied, tg_2 owner, int copyResult) {
        copied.element = copyResult == PixelCopy.SUCCESS;
    }
}
