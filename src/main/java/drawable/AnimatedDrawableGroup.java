package drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Layers drawn as one drawable; the layers that animate start and stop together.
 */
public class AnimatedDrawableGroup extends LayerDrawable {

    public AnimatedDrawableGroup(Drawable[] layers) {
        super(layers);
    }

    /** Starts (true) or stops (false) every layer that is Animatable. */
    public void animate(boolean run) {
        for (int i = 0; i < getNumberOfLayers(); i++) {
            Drawable layer = getDrawable(i);
            if (layer instanceof Animatable) {
                if (run) {
                    ((Animatable) layer).start();
                } else {
                    ((Animatable) layer).stop();
                }
            }
        }
    }
}
