package app.text.layout;

import java.util.Objects;

/**
 * What a text layout was asked for: the text, the width of its lines and the most lines shown.
 */
public final class TextLayoutInput {

    public final StyledText text;
    public final int width;
    public final int maxLines;

    public TextLayoutInput(StyledText text, int width, int maxLines) {
        this.text = text;
        this.width = width;
        this.maxLines = maxLines;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextLayoutInput)) {
            return false;
        }
        TextLayoutInput that = (TextLayoutInput) other;
        return text.equals(that.text) && width == that.width && maxLines == that.maxLines;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, width, maxLines);
    }

    @Override
    public String toString() {
        return "TextLayoutInput(text=" + text + ", width=" + width + ", maxLines=" + maxLines + ")";
    }
}
