/*
 * Holds a decoded drawable and a cached flag; equality compares both, and the hash is 31 times the
 * drawable's hash plus the flag's hash.
 */
package app.images

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class LoadedImage(
    drawable: BitmapDrawable,
    val cached: Boolean,
) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LoadedImage &&
            drawable == other.drawable &&
            cached == other.cached
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + cached.hashCode()
        return result
    }
}
