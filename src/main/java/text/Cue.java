package text;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * A piece of subtitle text and where on the screen it goes. Positions are fractions of the
 * viewport; fields left unset hold DIMEN_UNSET or TYPE_UNSET and let the renderer choose. A
 * bitmap cue shows an image instead of text. Made by a CueBuilder.
 */
public final class Cue {

    /** A float field that is not set. */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    /** An int field that is not set. */
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    /** line is a fraction of the viewport height (or width for vertical text). */
    public static final int LINE_TYPE_FRACTION = 0;
    /** line is a number of lines; negative counts from the end of the viewport. */
    public static final int LINE_TYPE_NUMBER = 1;

    /** The box's start, middle or end sits at the line or position. */
    public static final int ANCHOR_TYPE_START = 0;
    public static final int ANCHOR_TYPE_MIDDLE = 1;
    public static final int ANCHOR_TYPE_END = 2;

    /** Vertical text, its lines going right to left or left to right. */
    public static final int VERTICAL_TYPE_RL = 1;
    public static final int VERTICAL_TYPE_LR = 2;

    /** The text, with its styling as spans. */
    public final CharSequence text;
    /** How the text lines are aligned in the box; null for the default. */
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    /** Where the box sits across the lines' direction, as a fraction of the viewport. */
    public final float position;
    public final int positionAnchor;
    /** The box's size across the lines' direction, as a fraction of the viewport. */
    public final float size;
    public final int verticalType;
    /** The image of a bitmap cue, or null for a text cue. */
    public final Bitmap bitmap;
    /** A bitmap cue's height, as a fraction of the viewport. */
    public final float bitmapHeight;

    Cue(CueBuilder builder) {
        this.text = builder.text;
        this.textAlignment = builder.textAlignment;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
        this.position = builder.position;
        this.positionAnchor = builder.positionAnchor;
        this.size = builder.size;
        this.verticalType = builder.verticalType;
        this.bitmap = builder.bitmap;
        this.bitmapHeight = builder.bitmapHeight;
    }

    /** A builder holding this cue's values, to make a changed copy. */
    public CueBuilder buildUpon() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.textAlignment = textAlignment;
        builder.line = line;
        builder.lineType = lineType;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.size = size;
        builder.verticalType = verticalType;
        builder.bitmap = bitmap;
        builder.bitmapHeight = bitmapHeight;
        return builder;
    }
}
