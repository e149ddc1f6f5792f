package app.text.layout;

import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * One paragraph laid out in lines of a given width; only its first maxLines lines are shown.
 */
public final class TextParagraph {

    public final TextLayout textLayout;
    public final int maxLines;

    public TextParagraph(CharSequence text, TextPaint paint, int width, int maxLines) {
        textLayout = new TextLayout(StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setIncludePad(true).build());
        this.maxLines = maxLines;
    }

    /** The lines shown. */
    public int getLineCount() {
        return Math.min(maxLines, textLayout.getLineCount());
    }

    /** The bottom of the last line shown. */
    public float getHeight() {
        return textLayout.getLineBottom(getLineCount() - 1);
    }
}
