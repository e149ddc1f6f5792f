// Stand-in for an R8-merged helper class that the minifier placed in the support library's package:
// BidMachine's consent preference tracker (it keeps the values of the IAB keys it tracks) and the
// app's image part (putting a loaded bitmap on a view).
package android.support.v4.media;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.overlay.ScaleMode;
import rendering.RenderOptions;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d_2 {


    /** The tracked keys' values; a key the preferences lack has none. */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    private final List<String> keys;

    /**
     * The listener to register on the preferences: a tracked key that changes is read again. The
     * preferences hold their listeners weakly, so the tracker keeps it.
     */
    public final Object b = (SharedPreferences.OnSharedPreferenceChangeListener) (preferences, key) -> {
        if (key != null && isTracked(key)) {
            k(preferences, key);
        }
    };

    public d_2(String[] keys) {
        this.keys = Arrays.asList(keys);
    }

    private boolean isTracked(String key) {
        return keys.contains(key);
    }

    /** Reads the key's value from the preferences. */
    public void k(SharedPreferences preferences, String key) {
        Object value = preferences.getAll().get(key);
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }


    /**
     * Puts the bitmap on the view. An ImageView shows it, scaled by the scale mode (its own when
     * null), its bounds fitted to the bitmap when adjustViewBounds is set and the background
     * colour behind it when given; any other view gets it as its background.
     */
    public void f(View view, boolean adjustViewBounds, Bitmap bitmap, ScaleMode scaleMode, Integer backgroundColor,
            RenderOptions options) {
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        if (options != null) {
            drawable.setFilterBitmap(options.filterBitmap);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setAdjustViewBounds(adjustViewBounds);
            if (scaleMode != null) {
                imageView.setScaleType(scaleMode.scaleType);
            }
            if (backgroundColor != null) {
                imageView.setBackgroundColor(backgroundColor);
            }
            imageView.setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
