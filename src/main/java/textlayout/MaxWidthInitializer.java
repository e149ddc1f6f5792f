package textlayout;

import android.text.BoringLayout;
import android.text.Layout;

import app.support2.SharedHelper;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import textpaint.StylePaint;

/**
 * The width a text takes on one line without wrapping. A boring text's metrics (the lazy payload
 * of the owning text-measures helper, kind 2) give it directly; otherwise the text is measured,
 * rounded up to a whole pixel. Letter spacing can make the drawn line a little wider than
 * measured, so with letter spacing the width grows by 1/padDivisor of a pixel.
 */
public final class MaxWidthInitializer implements Function0<Float> {
    private final SharedHelper owner;
    private final CharSequence text;
    private final StylePaint paint;
    private final int padDivisor;

    public MaxWidthInitializer(SharedHelper owner, CharSequence text, StylePaint paint, int padDivisor) {
        this.owner = owner;
        this.text = text;
        this.paint = paint;
        this.padDivisor = padDivisor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Float invoke() {
        BoringLayout.Metrics metrics = ((Lazy<BoringLayout.Metrics>) owner.payload).getValue();
        float width = metrics != null
                ? metrics.width
                : (float) Math.ceil(Layout.getDesiredWidth(text, 0, text.length(), paint));
        if (width != 0f && paint.getLetterSpacing() != 0f) {
            width += 1f / padDivisor;
        }
        return width;
    }
}
