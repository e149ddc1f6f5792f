package colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import styleable.Styleable;
import styling.TypedArrays;

/**
 * Makes a ColorStateList from a color selector resource.
 */
public final class ColorStateListInflater {

    private ColorStateListInflater() {
    }

    /**
     * Reads the selector tag the parser stands on: each item child gives a color (android:color,
     * its alpha scaled by android:alpha when given) for the states its other attributes name,
     * android:state_x="true" requiring the state and "false" excluding it. The first item whose
     * states match is used, so an item without states, the default, goes last.
     */
    public static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!"selector".equals(name)) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        int innerDepth = parser.getDepth() + 1;
        List<int[]> stateSpecs = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !"item".equals(parser.getName())) {
                continue;
            }
            TypedArray array = TypedArrays.obtainAttributes(resources, theme, attrs, Styleable.COLOR_STATE_LIST_ITEM);
            int color = array.getColor(0, Color.MAGENTA);
            float alpha = array.hasValue(1) ? array.getFloat(1, 1.0f) : 1.0f;
            array.recycle();
            int count = attrs.getAttributeCount();
            int[] stateSpec = new int[count];
            int states = 0;
            for (int i = 0; i < count; i++) {
                int attr = attrs.getAttributeNameResource(i);
                // Attributes without an id (0) are not states; a 0 would end the state list early.
                if (attr == 0 || attr == android.R.attr.color || attr == android.R.attr.alpha) {
                    continue;
                }
                stateSpec[states++] = attrs.getAttributeBooleanValue(i, false) ? attr : -attr;
            }
            stateSpecs.add(Arrays.copyOf(stateSpec, states));
            colors.add(scaleAlpha(color, alpha));
        }
        int[][] specs = stateSpecs.toArray(new int[0][]);
        int[] values = new int[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = colors.get(i);
        }
        return new ColorStateList(specs, values);
    }

    /** The color with its alpha multiplied by factor, kept within 0 to 255. */
    private static int scaleAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        alpha = Math.max(0, Math.min(255, alpha));
        return (color & 0xFFFFFF) | (alpha << 24);
    }
}
