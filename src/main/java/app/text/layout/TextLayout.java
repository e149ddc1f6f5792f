package app.text.layout;

import android.text.Layout;

/**
 * A platform Layout seen without its top font padding: y 0 is the top of the first line's text.
 */
public final class TextLayout {

    public final Layout layout;
    /** How far the Layout's y coordinates lie below this one's (the font padding above line 0). */
    public final int topPadding;

    public TextLayout(Layout layout) {
        this.layout = layout;
        this.topPadding = -layout.getTopPadding();
    }

    public int getLineCount() {
        return layout.getLineCount();
    }

    public float getLineBaseline(int line) {
        return layout.getLineBaseline(line) - topPadding;
    }

    public float getLineBottom(int line) {
        return layout.getLineBottom(line) - topPadding;
    }
}
