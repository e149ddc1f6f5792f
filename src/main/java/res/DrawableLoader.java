package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables for the context's theme (AndroidX ContextCompat). */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
