package app.text.layout;

import java.util.Collections;
import java.util.List;

/**
 * A text with the styles set on ranges of it.
 */
public final class StyledText {

    public final String text;
    /** The styled ranges, in the order they were added. */
    public final List<?> spanStyles;

    /**
     * The text with its span styles; bit 2 of defaults leaves spanStyles at its default, none (the
     * way Kotlin passes a left-out argument).
     */
    public StyledText(String text, List<?> spanStyles, int defaults) {
        this.text = text;
        this.spanStyles = (defaults & 2) != 0 || spanStyles == null ? Collections.emptyList() : spanStyles;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StyledText)) {
            return false;
        }
        StyledText that = (StyledText) other;
        return text.equals(that.text) && spanStyles.equals(that.spanStyles);
    }

    @Override
    public int hashCode() {
        return 31 * text.hashCode() + spanStyles.hashCode();
    }

    /** The plain text. */
    @Override
    public String toString() {
        return text;
    }
}
