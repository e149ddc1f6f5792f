package textpaint;

import android.text.TextPaint;

/** The paint a styled text element is measured and drawn with. */
public class StylePaint extends TextPaint {

    /** @param flags {@link android.graphics.Paint} flags, for example ANTI_ALIAS_FLAG */
    public StylePaint(int flags) {
        super(flags);
    }
}
