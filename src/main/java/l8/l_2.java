package l8;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * The image loader's second-level memory cache: it keeps bitmaps that the first level let go of,
 * only for as long as something else still holds them.
 */
public interface l_2 {

    /** The entry stored under key, or null when there is none or it has been collected. */
    c_2 d(MemoryCache.Key key);

    /** Stores the bitmap with its extras under key; size is the bitmap's size in bytes. */
    void m(MemoryCache.Key key, Bitmap value, Map<String, Object> extras, int size);
}
