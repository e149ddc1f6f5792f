package styling;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the attributes of XML resource tags.
 */
public final class TypedArrays {

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private TypedArrays() {
    }

    /**
     * The values of the given attributes of the tag set describes; with a theme, theme attribute
     * references in them are resolved against it.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set,
            int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /** Whether the parser's current tag has the android: attribute of the given name. */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue(ANDROID_NAMESPACE, name) != null;
    }
}
