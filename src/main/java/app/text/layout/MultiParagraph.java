package app.text.layout;

import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

/**
 * A text laid out paragraph by paragraph, the paragraphs stacked from y 0 down. A paragraph ends
 * after a line break, which is part of its range but not of its laid out text; a text ending in a
 * line break ends with an empty paragraph. At most maxLines lines are shown in all: paragraphs
 * after them are left out.
 */
public final class MultiParagraph {

    public final Intrinsics intrinsics;
    public final List<ParagraphInfo> paragraphInfoList = new ArrayList<>();
    /** The places of inline placeholders; this text has none. */
    public final ArrayList<Object> placeholderRects = new ArrayList<>();
    public final float height;
    public final int lineCount;

    public MultiParagraph(StyledText text, TextPaint paint, int width, int maxLines) {
        intrinsics = new Intrinsics(text);
        String chars = text.text;
        int start = 0;
        int line = 0;
        float top = 0.0f;
        while (true) {
            int lineBreak = chars.indexOf('\n', start);
            int end = lineBreak < 0 ? chars.length() : lineBreak + 1;
            TextParagraph paragraph = new TextParagraph(
                    chars.substring(start, lineBreak < 0 ? end : lineBreak), paint, width, maxLines - line);
            float bottom = top + paragraph.getHeight();
            paragraphInfoList.add(new ParagraphInfo(paragraph, start, end, line, line + paragraph.getLineCount(),
                    top, bottom));
            line += paragraph.getLineCount();
            top = bottom;
            start = end;
            if (lineBreak < 0 || line >= maxLines) {
                break;
            }
        }
        height = top;
        lineCount = line;
    }

    /** Throws IllegalArgumentException unless 0 <= offset <= the text's length. */
    public void requireIndexInRangeInclusiveEnd(int offset) {
        int length = intrinsics.annotatedString.text.length();
        if (offset < 0 || offset > length) {
            throw new IllegalArgumentException("offset(" + offset + ") is out of bounds [0, " + length + "]");
        }
    }

    /** Throws IllegalArgumentException unless 0 <= lineIndex < lineCount. */
    public void requireLineIndexInRange(int lineIndex) {
        if (lineIndex < 0 || lineIndex >= lineCount) {
            throw new IllegalArgumentException("lineIndex(" + lineIndex + ") is out of bounds [0, " + lineCount + ")");
        }
    }

    /** What the layout was made from. */
    public static final class Intrinsics {
        public final StyledText annotatedString;

        Intrinsics(StyledText annotatedString) {
            this.annotatedString = annotatedString;
        }
    }
}
