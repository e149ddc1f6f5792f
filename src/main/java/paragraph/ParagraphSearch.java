package paragraph;

import java.util.List;
import java.util.function.ToIntFunction;

import app.text.layout.ParagraphInfo;

/**
 * Binary searches of the paragraphs of a MultiParagraph, which lie in order of text, lines and y.
 * Each gives the index of the paragraph holding what is asked for, or -(insertion point + 1)
 * when none does.
 */
public final class ParagraphSearch {

    private ParagraphSearch() {
    }

    /** The paragraph whose text range holds index. */
    public static int findParagraphByIndex(int index, List<ParagraphInfo> paragraphs) {
        return search(paragraphs, info -> info.startIndex > index ? 1 : info.endIndex <= index ? -1 : 0);
    }

    /** The paragraph whose y range holds y. */
    public static int findParagraphByY(float y, List<ParagraphInfo> paragraphs) {
        return search(paragraphs, info -> info.top > y ? 1 : info.bottom <= y ? -1 : 0);
    }

    /** The paragraph whose lines hold lineIndex. */
    public static int findParagraphByLineIndex(int lineIndex, List<ParagraphInfo> paragraphs) {
        return search(paragraphs,
                info -> info.startLineIndex > lineIndex ? 1 : info.endLineIndex <= lineIndex ? -1 : 0);
    }

    /** where says whether a paragraph lies after (1), before (-1) or at (0) what is looked for. */
    private static int search(List<ParagraphInfo> paragraphs, ToIntFunction<ParagraphInfo> where) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int side = where.applyAsInt(paragraphs.get(mid));
            if (side > 0) {
                high = mid - 1;
            } else if (side < 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }
}
