package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.Map;

import size.ImageSize;

/**
 * The settings a fetch and decode run with, worked out from a {@link LoadRequest}: the config is
 * the one actually allowed, and the size is the resolved one. Ints as in {@link LoadRequest}.
 */
public final class DecodeOptions {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final ImageSize size;
    public final int scale;
    /** Whether the decoded image may differ from {@link #size}. */
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final String diskCacheKey;
    public final Map<String, String> headers;
    public final Map<Class<?>, Object> tags;
    public final Map<String, Object> parameters;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    public DecodeOptions(
            Context context,
            Bitmap.Config config,
            ColorSpace colorSpace,
            ImageSize size,
            int scale,
            boolean allowInexactSize,
            boolean allowRgb565,
            boolean premultipliedAlpha,
            String diskCacheKey,
            Map<String, String> headers,
            Map<Class<?>, Object> tags,
            Map<String, Object> parameters,
            int memoryCachePolicy,
            int diskCachePolicy,
            int networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }
}
