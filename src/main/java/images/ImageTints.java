package images;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Image view tints (AndroidX ImageViewCompat). */
public final class ImageTints {

    private ImageTints() {
    }

    /** Tints the view's image; null removes the tint. */
    public static void setImageTint(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
