package imaging;

import android.graphics.Bitmap;
import android.os.Build;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Bitmap configs the image loader treats specially. */
public final class BitmapConfigs {

    /**
     * The configs a request with transformations may keep: transformations draw into a canvas,
     * which needs a mutable software config. RGBA_F16 exists from API 26 on.
     */
    public static final Set<Bitmap.Config> transformable = Collections.unmodifiableSet(
            Build.VERSION.SDK_INT >= 26
                    ? EnumSet.of(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
                    : EnumSet.of(Bitmap.Config.ARGB_8888));

    private BitmapConfigs() {}
}
