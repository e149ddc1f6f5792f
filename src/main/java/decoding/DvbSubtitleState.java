package decoding;

import util.ChoreographerState;

/**
 * What the bitmap subtitle decoder has gathered from the segments of one display set: the
 * palette, the bitmap's size and run-length data, the plane size and where the bitmap sits on it.
 */
public final class DvbSubtitleState {

    /** The palette: ARGB colours by entry id. */
    public final int[] colors = new int[256];
    /** Whether a palette segment has set colors. */
    public boolean colorsSet;
    /** The run-length coded bitmap; full once its position reaches its limit. */
    public final ChoreographerState bitmapData = new ChoreographerState();
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;

    /** The decoder passes 1, a tag of its own that the state does not use. */
    public DvbSubtitleState(int kind) {
    }

    /** Forgets the display set, to gather the next one. */
    public void reset() {
        planeWidth = 0;
        planeHeight = 0;
        bitmapX = 0;
        bitmapY = 0;
        bitmapWidth = 0;
        bitmapHeight = 0;
        bitmapData.reset(0);
        colorsSet = false;
    }
}
