package ds;

import android.graphics.drawable.Drawable;

import z0.ComposerImpl;

/** Compose's painterResource under its R8 name. */
public final class e0_2 {

    private e0_2() {
    }

    /** The drawable resource id, from the composer's context. */
    public static Drawable v(int id, ComposerImpl composer) {
        return composer.context.getDrawable(id);
    }
}
