/*
 * Checks line lookups on TextLayoutResult over a MultiParagraph laid out with 20 px text in a 1000
 * px width, wide enough that each paragraph here fits on one line. A trailing newline gives an
 * empty last paragraph with a line of its own. A line limit leaves later paragraphs out, so
 * offsets and lines past the limit are refused.
 */
package app.text.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutResultTest {

    private static TextLayoutResult layout(String text, int maxLines) {
        StyledText styled = new StyledText(text, null, 0);
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        return new TextLayoutResult(new TextLayoutInput(styled, 1000, maxLines),
                new MultiParagraph(styled, paint, 1000, maxLines), 0L);
    }

    @Test
    public void linesAreFoundAcrossParagraphsUpToTheEmptyLastOne() {
        TextLayoutResult result = layout("ab\ncd\n", 10);
        float height = result.getMultiParagraph().height;

        assertEquals(3, result.getMultiParagraph().lineCount);
        assertEquals(1, result.getLineForOffset(4));
        assertEquals(2, result.getLineForOffset(6));
        assertEquals(3, result.getLineStart(1));
        // The end, 5, is the newline's offset, so the newline itself is not counted in the line.
        assertEquals(5, TextLayoutResult.getLineEnd(result, 1));
        // The empty last line's bottom is the full height of the text.
        assertEquals(height, result.getLineBottom(2), 0.01f);
        // A y below the text lands on the empty last paragraph's own line.
        assertEquals(2, result.getLineForVertical(height + 10));
        assertEquals(1, result.getLineForVertical(result.getLineBottom(0) + 1));
    }

    @Test
    public void lineLimitLeavesLaterParagraphsOutAndOutOfRangeLookupsAreRefused() {
        TextLayoutResult result = layout("ab\ncd", 1);

        assertEquals(1, result.getMultiParagraph().lineCount);
        assertEquals(0, result.getLineForVertical(result.getMultiParagraph().height + 10));
        assertEquals(result.getFirstBaseline(), result.getLastBaseline(), 0.01f);
        assertThrows(IllegalArgumentException.class, () -> result.getLineForOffset(6));
        assertThrows(IllegalArgumentException.class, () -> result.getLineStart(1));
    }
}
