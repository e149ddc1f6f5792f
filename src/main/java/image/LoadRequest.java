package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One image request: what to load it into and how. The fields start at the loader's usual values
 * and are set by whoever builds the request.
 *
 * <p>Cache policies, scale and precision are ints: cache policies {@link #CACHE_ENABLED} to
 * {@link #CACHE_DISABLED}, scale {@link #SCALE_FILL} or {@link #SCALE_FIT}, precision
 * {@link #PRECISION_EXACT}, {@link #PRECISION_INEXACT} or {@link #PRECISION_AUTOMATIC}.
 */
public final class LoadRequest {
    /** Cache policy: read from and write to the cache. */
    public static final int CACHE_ENABLED = 1;
    /** Cache policy: read from the cache only. */
    public static final int CACHE_READ_ONLY = 2;
    /** Cache policy: write to the cache only. */
    public static final int CACHE_WRITE_ONLY = 3;
    /** Cache policy: neither read nor write. */
    public static final int CACHE_DISABLED = 4;

    /** Scale so the image fills the requested size; it may be cropped. */
    public static final int SCALE_FILL = 1;
    /** Scale so the whole image fits inside the requested size. */
    public static final int SCALE_FIT = 2;

    /** The image must have exactly the requested size. */
    public static final int PRECISION_EXACT = 1;
    /** The image may be larger or smaller than the requested size. */
    public static final int PRECISION_INEXACT = 2;
    /** Inexact only when an image view target scales the image itself. */
    public static final int PRECISION_AUTOMATIC = 3;

    public final Context context;
    /** The loader's drawables for requests that set none of their own. */
    public final Defaults defaults;

    /** Where the result goes, for example a {@code coil.target.GenericViewTarget}; may be null. */
    public Object target;
    /** Transformations applied to the decoded bitmap, in order. */
    public List<?> transformations = Collections.emptyList();
    public Bitmap.Config bitmapConfig =
            Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    /** The color space to decode into; null for the image's own. */
    public ColorSpace colorSpace;
    public boolean allowHardware = true;
    public boolean allowRgb565 = false;
    public boolean premultipliedAlpha = true;
    public int precision = PRECISION_AUTOMATIC;
    public int scale = SCALE_FIT;
    /** The disk cache key; null to derive it from the data. */
    public String diskCacheKey;
    /** Headers sent with a network request. */
    public Map<String, String> headers = Collections.emptyMap();
    /** Values attached to the request, keyed by their type. */
    public Map<Class<?>, Object> tags = Collections.emptyMap();
    /** Named values for the loader's components. */
    public Map<String, Object> parameters = Collections.emptyMap();
    public int memoryCachePolicy = CACHE_ENABLED;
    public int diskCachePolicy = CACHE_ENABLED;
    public int networkCachePolicy = CACHE_ENABLED;

    /** The drawable shown when loading fails: a resource id (0 for none) or a drawable. */
    public Integer errorResId;
    public Drawable errorDrawable;
    /** The drawable shown when the request's data is null. */
    public Integer fallbackResId;
    public Drawable fallbackDrawable;

    public LoadRequest(Context context, Defaults defaults) {
        this.context = context;
        this.defaults = defaults;
    }

    /** The loader-wide drawables a request falls back on. */
    public static final class Defaults {
        public final Drawable error;
        public final Drawable fallback;

        public Defaults(Drawable error, Drawable fallback) {
            this.error = error;
            this.fallback = fallback;
        }
    }
}
