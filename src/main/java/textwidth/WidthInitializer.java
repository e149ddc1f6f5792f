package textwidth;

import android.text.Layout;

import java.text.BreakIterator;
import java.util.PriorityQueue;

import kotlin.jvm.functions.Function0;
import textpaint.StylePaint;

/**
 * The narrowest width a text can be laid out in without breaking a word: the widest of its
 * unbreakable pieces (the runs between line-break opportunities, trailing spaces left out).
 * Only the longest pieces by character count are measured, as they are almost always the widest.
 */
public final class WidthInitializer implements Function0<Float> {
    private final int candidates;
    private final CharSequence text;
    private final StylePaint paint;

    /** @param candidates how many of the longest pieces to measure */
    public WidthInitializer(int candidates, CharSequence text, StylePaint paint) {
        this.candidates = candidates;
        this.text = text;
        this.paint = paint;
    }

    @Override
    public Float invoke() {
        // Shortest piece at the head, so the queue keeps the longest ones.
        PriorityQueue<int[]> longest = new PriorityQueue<>(
                Math.max(1, candidates), (a, b) -> Integer.compare(a[1] - a[0], b[1] - b[0]));
        BreakIterator breaks = BreakIterator.getLineInstance(paint.getTextLocale());
        breaks.setText(text.toString());
        int start = breaks.first();
        for (int end = breaks.next(); end != BreakIterator.DONE; start = end, end = breaks.next()) {
            int trimmed = end;
            while (trimmed > start && Character.isWhitespace(text.charAt(trimmed - 1))) {
                trimmed--;
            }
            if (trimmed == start) {
                continue;
            }
            if (longest.size() < candidates) {
                longest.add(new int[] {start, trimmed});
            } else {
                int[] shortest = longest.peek();
                if (shortest != null && shortest[1] - shortest[0] < trimmed - start) {
                    longest.poll();
                    longest.add(new int[] {start, trimmed});
                }
            }
        }
        float width = 0f;
        for (int[] piece : longest) {
            width = Math.max(width, Layout.getDesiredWidth(text, piece[0], piece[1], paint));
        }
        return width;
    }
}
