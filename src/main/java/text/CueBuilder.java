package text;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Collects the values of a Cue; every field starts unset (see Cue for their meaning).
 */
public final class CueBuilder {

    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float line = Cue.DIMEN_UNSET;
    public int lineType = Cue.TYPE_UNSET;
    public int lineAnchor = Cue.TYPE_UNSET;
    public float position = Cue.DIMEN_UNSET;
    public int positionAnchor = Cue.TYPE_UNSET;
    public float size = Cue.DIMEN_UNSET;
    public int verticalType = Cue.TYPE_UNSET;
    public Bitmap bitmap;
    public float bitmapHeight = Cue.DIMEN_UNSET;

    public Cue build() {
        return new Cue(this);
    }
}
