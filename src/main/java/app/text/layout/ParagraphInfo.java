package app.text.layout;

/**
 * Where one paragraph of a MultiParagraph sits: its text range [startIndex, endIndex), its lines
 * [startLineIndex, endLineIndex) and its y range [top, bottom), all in whole-text terms.
 */
public final class ParagraphInfo {

    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex,
            int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }
}
