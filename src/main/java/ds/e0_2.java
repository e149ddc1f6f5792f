package ds;

import android.graphics.drawable.Drawable;

import z0.c0_2;

/** Compose's painterResource under its R8 name. */
public final class e0_2 {

    private e0_2() {
    }

    /** The drawable resource id, from the composer's context. */
    public static Drawable v(int id, c0_2 composer) {
        return composer.context.getDrawable(id);
    }
}
