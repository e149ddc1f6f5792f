package fonts;

import android.graphics.Typeface;

/**
 * Given the typeface a font request gave; null when none was found.
 */
public interface FontReceiver {

    void deliver(Typeface typeface);
}
