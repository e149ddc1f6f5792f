package oa;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The link between a card view and the code that sizes its shadow: it holds the card (c) and the
 * card's background drawable (b), and applies the padding the shadow needs (k). The player's
 * sample reads take the same type as their format holder.
 */
public final class b {

    /** The card's background drawable. */
    public Drawable b;
    /** The card view itself. */
    public View c;

    /** Gives the card the room its shadow needs on each side, in pixels. */
    public void k(int left, int top, int right, int bottom) {
        c.setPadding(left, top, right, bottom);
    }
}
