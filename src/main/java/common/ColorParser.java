/*
 * Turns a colour written in a subtitle style into an ARGB int, or throws IllegalArgumentException.
 * parseColor strips spaces, then picks the form by how the text starts: "#" goes to hex parsing,
 * "rgba" and "rgb" to their regex patterns, and anything else to the name table. The rgb forms
 * build their result through argb. Hex values are shifted in place, and names come ready-made from
 * COLOR_MAP, which the static block fills once when the class loads and which is only read after
 * that.
 */
package common;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.AsciiCase;

/**
 * Reads colours as subtitle styles write them: "#RRGGBB", "#RRGGBBAA", "rgb(r,g,b)",
 * "rgba(r,g,b,a)" or a CSS colour name. The result is an ARGB int.
 */
public final class ColorParser {

    /**
     * Each channel is one to three unsigned digits, and the pattern is anchored at both ends, so
     * any trailing text fails the match.
     */
    private static final Pattern RGB_PATTERN = Pattern.compile("^rgb\\((\\d{1,3}),(\\d{1,3}),(\\d{1,3})\\)$");
    /**
     * Used for TTML, where the fourth group is an alpha written in the same digit form as the
     * channels.
     */
    private static final Pattern RGBA_PATTERN_INT_ALPHA =
            Pattern.compile("^rgba\\((\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3})\\)$");
    /**
     * Used for CSS, where the fourth group is a decimal fraction that parseColor multiplies by
     * 255.
     */
    private static final Pattern RGBA_PATTERN_FLOAT_ALPHA =
            Pattern.compile("^rgba\\((\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d*\\.?\\d*?)\\)$");

    /**
     * Keys are lower-case colour names and values are ARGB ints with alpha already set. It is
     * declared above the static block, so it exists when that block's add calls run.
     */
    private static final Map<String, Integer> COLOR_MAP = new HashMap<>();

    private ColorParser() {
    }

    /**
     * The colour the expression names; spaces in it are ignored. With alphaHasFloatFormat (CSS) the
     * alpha of rgba() is a fraction from 0 to 1, otherwise (TTML) a number from 0 to 255.
     *
     * @throws IllegalArgumentException when the expression is no colour
     */
    public static int parseColor(String colorExpression, boolean alphaHasFloatFormat) {
        // Only the space character is removed: "rgb(1, 2, 3)" matches as "rgb(1,2,3)", but a tab
        // still breaks the match.
        String expression = colorExpression.replace(" ", "");
        if (expression.startsWith("#")) {
            // Parsed as a long, as "#FFFFFFFF" does not fit in an int.
            int color = (int) Long.parseLong(expression.substring(1), 16);
            // The length counts the "#", so 7 is "#RRGGBB" and 9 is "#RRGGBBAA". For "#FF000080",
            // color is 0xFF000080; its low byte 0x80 moves to the top and the rest shifts down a
            // byte, giving 0x80FF0000. A non-hex digit makes Long.parseLong throw
            // NumberFormatException, which is itself an IllegalArgumentException.
            if (expression.length() == 7) {
                // Six digits carry no alpha, so the colour is made opaque: "#FF0000" gives
                // 0xFFFF0000.
                return color | 0xFF000000;
            } else if (expression.length() == 9) {
                // #RRGGBBAA to AARRGGBB.
                return (color & 0xFF) << 24 | color >>> 8;
            }
            // Any other length, such as a three-digit "#F00", is rejected here.
            throw new IllegalArgumentException("Bad colour: " + colorExpression);
        } else if (expression.startsWith("rgba")) {
            // rgba is tested before rgb because "rgba(...)" also starts with "rgb". The flag picks
            // which alpha pattern applies.
            Matcher matcher = (alphaHasFloatFormat ? RGBA_PATTERN_FLOAT_ALPHA : RGBA_PATTERN_INT_ALPHA)
                    .matcher(expression);
            if (matcher.matches()) {
                // The fraction is scaled and truncated: "rgba(255,0,0,0.5)" gives 255 × 0.5 =
                // 127.5, cut to 127, so the result is 0x7FFF0000.
                int alpha = alphaHasFloatFormat
                        ? (int) (255 * Float.parseFloat(matcher.group(4)))
                        : Integer.parseInt(matcher.group(4));
                return argb(alpha, Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                        Integer.parseInt(matcher.group(3)));
            }
        } else if (expression.startsWith("rgb")) {
            Matcher matcher = RGB_PATTERN.matcher(expression);
            if (matcher.matches()) {
                // rgb() has no alpha, so the colour is fully opaque.
                return argb(255, Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                        Integer.parseInt(matcher.group(3)));
            }
        } else {
            // The table holds lower-case keys, so a name is matched after case folding, "Red" as
            // "red".
            Integer color = COLOR_MAP.get(AsciiCase.toLowerCase(expression));
            if (color != null) {
                return color;
            }
        }
        // Reached when an rgb or rgba pattern does not match, or when a name is not in the table.
        throw new IllegalArgumentException("Bad colour: " + colorExpression);
    }

    private static int argb(int alpha, int red, int green, int blue) {
        // Each part is masked to its low byte before it is shifted into place, with alpha in the
        // highest byte.
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }

    private static void add(String name, int rgb) {
        // Every name entered through here gets alpha 0xFF, so it is opaque.
        COLOR_MAP.put(name, 0xFF000000 | rgb);
    }

    static {
        // The CSS colour names.
        add("aliceblue", 0xF0F8FF);
        add("antiquewhite", 0xFAEBD7);
        add("aqua", 0x00FFFF);
        add("aquamarine", 0x7FFFD4);
        add("azure", 0xF0FFFF);
        add("beige", 0xF5F5DC);
        add("bisque", 0xFFE4C4);
        // The gray and grey spellings are both entered, with the same value, for every gray shade
        // below.
        add("black", 0x000000);
        add("blanchedalmond", 0xFFEBCD);
        add("blue", 0x0000FF);
        add("blueviolet", 0x8A2BE2);
        add("brown", 0xA52A2A);
        add("burlywood", 0xDEB887);
        add("cadetblue", 0x5F9EA0);
        add("chartreuse", 0x7FFF00);
        add("chocolate", 0xD2691E);
        add("coral", 0xFF7F50);
        add("cornflowerblue", 0x6495ED);
        add("cornsilk", 0xFFF8DC);
        add("crimson", 0xDC143C);
        // cyan has the same value as aqua, and magenta the same as fuchsia.
        add("cyan", 0x00FFFF);
        add("darkblue", 0x00008B);
        add("darkcyan", 0x008B8B);
        add("darkgoldenrod", 0xB8860B);
        add("darkgray", 0xA9A9A9);
        add("darkgreen", 0x006400);
        add("darkgrey", 0xA9A9A9);
        add("darkkhaki", 0xBDB76B);
        add("darkmagenta", 0x8B008B);
        add("darkolivegreen", 0x556B2F);
        add("darkorange", 0xFF8C00);
        add("darkorchid", 0x9932CC);
        add("darkred", 0x8B0000);
        add("darksalmon", 0xE9967A);
        add("darkseagreen", 0x8FBC8F);
        add("darkslateblue", 0x483D8B);
        add("darkslategray", 0x2F4F4F);
        add("darkslategrey", 0x2F4F4F);
        add("darkturquoise", 0x00CED1);
        add("darkviolet", 0x9400D3);
        add("deeppink", 0xFF1493);
        add("deepskyblue", 0x00BFFF);
        add("dimgray", 0x696969);
        add("dimgrey", 0x696969);
        add("dodgerblue", 0x1E90FF);
        add("firebrick", 0xB22222);
        add("floralwhite", 0xFFFAF0);
        add("forestgreen", 0x228B22);
        add("fuchsia", 0xFF00FF);
        add("gainsboro", 0xDCDCDC);
        add("ghostwhite", 0xF8F8FF);
        add("gold", 0xFFD700);
        add("goldenrod", 0xDAA520);
        add("gray", 0x808080);
        add("green", 0x008000);
        add("greenyellow", 0xADFF2F);
        add("grey", 0x808080);
        add("honeydew", 0xF0FFF0);
        add("hotpink", 0xFF69B4);
        add("indianred", 0xCD5C5C);
        add("indigo", 0x4B0082);
        add("ivory", 0xFFFFF0);
        add("khaki", 0xF0E68C);
        add("lavender", 0xE6E6FA);
        add("lavenderblush", 0xFFF0F5);
        add("lawngreen", 0x7CFC00);
        add("lemonchiffon", 0xFFFACD);
        add("lightblue", 0xADD8E6);
        add("lightcoral", 0xF08080);
        add("lightcyan", 0xE0FFFF);
        add("lightgoldenrodyellow", 0xFAFAD2);
        add("lightgray", 0xD3D3D3);
        add("lightgreen", 0x90EE90);
        add("lightgrey", 0xD3D3D3);
        add("lightpink", 0xFFB6C1);
        add("lightsalmon", 0xFFA07A);
        add("lightseagreen", 0x20B2AA);
        add("lightskyblue", 0x87CEFA);
        add("lightslategray", 0x778899);
        add("lightslategrey", 0x778899);
        add("lightsteelblue", 0xB0C4DE);
        add("lightyellow", 0xFFFFE0);
        add("lime", 0x00FF00);
        add("limegreen", 0x32CD32);
        add("linen", 0xFAF0E6);
        add("magenta", 0xFF00FF);
        add("maroon", 0x800000);
        add("mediumaquamarine", 0x66CDAA);
        add("mediumblue", 0x0000CD);
        add("mediumorchid", 0xBA55D3);
        add("mediumpurple", 0x9370DB);
        add("mediumseagreen", 0x3CB371);
        add("mediumslateblue", 0x7B68EE);
        add("mediumspringgreen", 0x00FA9A);
        add("mediumturquoise", 0x48D1CC);
        add("mediumvioletred", 0xC71585);
        add("midnightblue", 0x191970);
        add("mintcream", 0xF5FFFA);
        add("mistyrose", 0xFFE4E1);
        add("moccasin", 0xFFE4B5);
        add("navajowhite", 0xFFDEAD);
        add("navy", 0x000080);
        add("oldlace", 0xFDF5E6);
        add("olive", 0x808000);
        add("olivedrab", 0x6B8E23);
        add("orange", 0xFFA500);
        add("orangered", 0xFF4500);
        add("orchid", 0xDA70D6);
        add("palegoldenrod", 0xEEE8AA);
        add("palegreen", 0x98FB98);
        add("paleturquoise", 0xAFEEEE);
        add("palevioletred", 0xDB7093);
        add("papayawhip", 0xFFEFD5);
        add("peachpuff", 0xFFDAB9);
        add("peru", 0xCD853F);
        add("pink", 0xFFC0CB);
        add("plum", 0xDDA0DD);
        add("powderblue", 0xB0E0E6);
        add("purple", 0x800080);
        add("rebeccapurple", 0x663399);
        add("red", 0xFF0000);
        add("rosybrown", 0xBC8F8F);
        add("royalblue", 0x4169E1);
        add("saddlebrown", 0x8B4513);
        add("salmon", 0xFA8072);
        add("sandybrown", 0xF4A460);
        add("seagreen", 0x2E8B57);
        add("seashell", 0xFFF5EE);
        add("sienna", 0xA0522D);
        add("silver", 0xC0C0C0);
        add("skyblue", 0x87CEEB);
        add("slateblue", 0x6A5ACD);
        add("slategray", 0x708090);
        add("slategrey", 0x708090);
        add("snow", 0xFFFAFA);
        add("springgreen", 0x00FF7F);
        add("steelblue", 0x4682B4);
        add("tan", 0xD2B48C);
        add("teal", 0x008080);
        add("thistle", 0xD8BFD8);
        add("tomato", 0xFF6347);
        add("turquoise", 0x40E0D0);
        add("violet", 0xEE82EE);
        add("wheat", 0xF5DEB3);
        add("white", 0xFFFFFF);
        add("whitesmoke", 0xF5F5F5);
        add("yellow", 0xFFFF00);
        add("yellowgreen", 0x9ACD32);
        // Put directly rather than through add, since add would set the alpha to 0xFF and turn
        // this into opaque black.
        COLOR_MAP.put("transparent", 0x00000000);
    }
}
