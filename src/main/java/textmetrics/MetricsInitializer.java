package textmetrics;

import android.os.Build;
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

import kotlin.jvm.functions.Function0;
import textpaint.StylePaint;

/**
 * Measures a text as a "boring" layout: one line, left to right, no spans that change its
 * metrics. Gives the metrics, or null when the text is not boring.
 *
 * <p>Text directions are ints: 0 LTR, 1 RTL, 2 first strong (LTR if none), 3 first strong (RTL if
 * none), 4 any RTL (else LTR), 5 the locale's.
 */
public final class MetricsInitializer implements Function0<BoringLayout.Metrics> {
    private static final int LTR = 0;
    private static final int RTL = 1;
    private static final int FIRST_STRONG_LTR = 2;
    private static final int FIRST_STRONG_RTL = 3;
    private static final int ANY_RTL_LTR = 4;
    private static final int LOCALE = 5;

    private final int textDirection;
    private final CharSequence text;
    private final StylePaint paint;
    private final int fallbackDirection;

    /**
     * @param textDirection how the text's direction is found
     * @param fallbackDirection used when textDirection is no known value
     */
    public MetricsInitializer(int textDirection, CharSequence text, StylePaint paint, int fallbackDirection) {
        this.textDirection = textDirection;
        this.text = text;
        this.paint = paint;
        this.fallbackDirection = fallbackDirection;
    }

    @Override
    public BoringLayout.Metrics invoke() {
        TextDirectionHeuristic direction = heuristic(textDirection);
        if (direction == null) {
            direction = heuristic(fallbackDirection);
        }
        if (direction == null) {
            direction = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return BoringLayout.isBoring(text, paint, direction, false, null);
        }
        // Before API 33 isBoring assumes left to right, so right-to-left text is ruled out here.
        if (direction.isRtl(text, 0, text.length())) {
            return null;
        }
        return BoringLayout.isBoring(text, paint, (BoringLayout.Metrics) null);
    }

    private static TextDirectionHeuristic heuristic(int direction) {
        switch (direction) {
            case LTR:
                return TextDirectionHeuristics.LTR;
            case RTL:
                return TextDirectionHeuristics.RTL;
            case FIRST_STRONG_LTR:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
            case FIRST_STRONG_RTL:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case ANY_RTL_LTR:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case LOCALE:
                return TextDirectionHeuristics.LOCALE;
            default:
                return null;
        }
    }
}
