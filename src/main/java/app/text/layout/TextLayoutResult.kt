/*
 * Holds the result of laying out text split into paragraphs and answers position queries over it.
 * Baselines and placeholder rectangles are computed once at construction from the paragraph list.
 * Each query uses ParagraphSearch to find the paragraph holding an offset, line or y coordinate.
 * It converts the value to that paragraph's local terms by subtracting its startIndex,
 * startLineIndex or top, asks the paragraph's Android Layout, and adds the paragraph's start back.
 * Equality and hashing cover every stored value, and the packed size is compared through
 * PackedIntSize.
 */
package app.text.layout

import android.text.Layout
import io.bidmachine.h1_2
import paragraph.ParagraphSearch
import unit.PackedIntSize

class TextLayoutResult constructor(
    val layoutInput: TextLayoutInput,

    val multiParagraph: MultiParagraph,

    val size: Long,
) {
    val firstBaseline: Float

    val lastBaseline: Float

    val placeholderRects: ArrayList<*>

    init {
        val paragraphInfoList = multiParagraph.paragraphInfoList
        firstBaseline =
            if (paragraphInfoList.isEmpty()) 0.0f else paragraphInfoList[0].paragraph.textLayout.getLineBaseline(0)
        lastBaseline = if (multiParagraph.paragraphInfoList.isEmpty()) 0.0f else {
            val lastLine = multiParagraph.paragraphInfoList.last()
            val paragraph = lastLine.paragraph
            val textLayout = paragraph.textLayout
            // A paragraph cut off by its line limit ends at its last visible line.
            val baseline = if (paragraph.maxLines < textLayout.lineCount) {
                // For example, maxLines 3 on a 5-line layout uses the baseline of line index 2.
                textLayout.getLineBaseline(paragraph.maxLines - 1)
            } else {
                textLayout.getLineBaseline(textLayout.lineCount - 1)
            }
            // Adding the paragraph's top turns the local baseline into a coordinate within the
            // whole text.
            baseline + lastLine.top
        }
        placeholderRects = multiParagraph.placeholderRects
    }


    fun getLineForOffset(offset: Int): Int {
        multiParagraph.requireIndexInRangeInclusiveEnd(offset)
        val textLength = multiParagraph.intrinsics.annotatedString.text.length
        val paragraphInfoList = multiParagraph.paragraphInfoList
        // An offset equal to the text length is placed in the last paragraph without searching, so
        // the end of the text maps to the last paragraph's lines.
        val paragraphInfo = paragraphInfoList[
            if (offset == textLength) paragraphInfoList.lastIndex
            else ParagraphSearch.findParagraphByIndex(offset, paragraphInfoList)
        ]
        val startIndex = paragraphInfo.startIndex
        val localOffset = offset.coerceIn(startIndex, paragraphInfo.endIndex) - startIndex
        return paragraphInfo.paragraph.textLayout.layout.getLineForOffset(localOffset) + paragraphInfo.startLineIndex
    }

    fun getLineForVertical(vertical: Float): Int {
        val paragraphInfoList = multiParagraph.paragraphInfoList
        // A y of 0 or less picks the first paragraph and a y of at least the total height picks
        // the last, so out-of-range positions resolve to the first or last paragraph.
        val paragraphInfo = paragraphInfoList[
            if (vertical <= 0.0f) 0
            else if (vertical >= multiParagraph.height) paragraphInfoList.lastIndex
            else ParagraphSearch.findParagraphByY(vertical, paragraphInfoList)
        ]
        val endIndex = paragraphInfo.endIndex
        val startIndex = paragraphInfo.startIndex
        // An empty paragraph returns its startLineIndex without asking the layout.
        return if (endIndex - startIndex == 0) {
            paragraphInfo.startLineIndex
        } else {
            val localVertical = vertical - paragraphInfo.top
            val textLayout = paragraphInfo.paragraph.textLayout
            // The layout's top padding is added, and the local y is truncated toward zero. For
            // example, top 100 and y 130.7 give local 30 plus the padding.
            textLayout.layout.getLineForVertical(textLayout.topPadding + localVertical.toInt()) +
                paragraphInfo.startLineIndex
        }
    }

    fun getLineStart(lineIndex: Int): Int {
        multiParagraph.requireLineIndexInRange(lineIndex)
        val paragraphInfoList = multiParagraph.paragraphInfoList
        val paragraphInfo = paragraphInfoList[ParagraphSearch.findParagraphByLineIndex(lineIndex, paragraphInfoList)]
        val localLineIndex = lineIndex - paragraphInfo.startLineIndex
        // The paragraph-local line start is shifted by startIndex to become an offset in the whole
        // text.
        return paragraphInfo.paragraph.textLayout.layout.getLineStart(localLineIndex) + paragraphInfo.startIndex
    }

    fun getLineBottom(lineIndex: Int): Float {
        multiParagraph.requireLineIndexInRange(lineIndex)
        val paragraphInfoList = multiParagraph.paragraphInfoList
        val paragraphInfo = paragraphInfoList[ParagraphSearch.findParagraphByLineIndex(lineIndex, paragraphInfoList)]
        return paragraphInfo.paragraph.textLayout.getLineBottom(
            lineIndex - paragraphInfo.startLineIndex
        ) + paragraphInfo.top
    }

    /** Returns 1 for a left-to-right paragraph and 2 otherwise. */
    fun getParagraphDirection(offset: Int): Int {
        multiParagraph.requireIndexInRangeInclusiveEnd(offset)
        val textLength = multiParagraph.intrinsics.annotatedString.text.length
        val paragraphInfoList = multiParagraph.paragraphInfoList
        val paragraphInfo = paragraphInfoList[
            if (offset == textLength) paragraphInfoList.lastIndex
            else ParagraphSearch.findParagraphByIndex(offset, paragraphInfoList)
        ]
        val startIndex = paragraphInfo.startIndex
        val localOffset = offset.coerceIn(startIndex, paragraphInfo.endIndex) - startIndex
        val textLayout = paragraphInfo.paragraph.textLayout
        // The direction is read for the line that contains the local offset.
        val lineForOffset = textLayout.layout.getLineForOffset(localOffset)
        return if (textLayout.layout.getParagraphDirection(lineForOffset) != Layout.DIR_LEFT_TO_RIGHT) 2 else 1
    }

    companion object {
        @JvmStatic
        fun getLineEnd(textLayoutResult: TextLayoutResult, lineIndex: Int): Int {
            val multiParagraph = textLayoutResult.multiParagraph
            multiParagraph.requireLineIndexInRange(lineIndex)
            val paragraphInfoList = multiParagraph.paragraphInfoList
            val paragraphInfo =
                paragraphInfoList[ParagraphSearch.findParagraphByLineIndex(lineIndex, paragraphInfoList)]
            val localLineIndex = lineIndex - paragraphInfo.startLineIndex
            val layout = paragraphInfo.paragraph.textLayout.layout
            // A line whose ellipsis start is not 0 ends at the end of the paragraph's layout text.
            // For example, paragraph start 20 and text length 50 give 70.
            return (if (layout.getEllipsisStart(localLineIndex) == 0) layout.getLineEnd(localLineIndex)
            else layout.text.length) + paragraphInfo.startIndex
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false
        if (layoutInput != (other as TextLayoutResult).layoutInput) return false
        if (multiParagraph != other.multiParagraph) return false
        // Size is a packed Long and is compared through PackedIntSize.
        if (!PackedIntSize.areEqual(size, other.size)) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        if (placeholderRects != other.placeholderRects) return false
        return true
    }

    override fun hashCode(): Int {
        var result = layoutInput.hashCode()
        result = 31 * result + multiParagraph.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + firstBaseline.hashCode()
        result = 31 * result + lastBaseline.hashCode()
        result = 31 * result + placeholderRects.hashCode()
        return result
    }

    override fun toString(): String {
        // The packed size is formatted through PackedIntSize rather than printed as a raw Long.
        return "TextLayoutResult(" +
                "layoutInput=$layoutInput, " +
                "multiParagraph=$multiParagraph, " +
                "size=${PackedIntSize.format(size)}, " +
                "firstBaseline=$firstBaseline, " +
                "lastBaseline=$lastBaseline, " +
                "placeholderRects=$placeholderRects)"
    }

}
