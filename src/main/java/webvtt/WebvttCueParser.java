/*
 * parseCue takes the groups of a timing line that CUE_HEADER_PATTERN matched and turns its two
 * timestamps and its settings into a Settings. It then reads text lines from the byte array until
 * a blank line or the end of the data. parseCueText walks that markup once, keeping a stack of
 * StartTag records that hold each open tag's offset in the output text. applySpansForTag styles a
 * tag's range when it closes or the markup ends, and once more over the whole text. Settings.toCue
 * then fills any unset position, anchor and size from the alignment and builds the Cue.
 */
package webvtt;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mediautil.ParsableByteArray;
import text.Cue;
import text.CueBuilder;

/**
 * Parses one WebVTT cue: its timing line ("start --> end" and the settings line, position, align,
 * size and vertical) and its text lines, whose tags (b, i, u, c, v, lang, ruby, rt) and entities
 * (&amp;lt; &amp;gt; &amp;amp; &amp;nbsp;) become styled text. The STYLE blocks' styles apply to
 * the tags and the whole cue they select, the less specific first. Ruby text ("rt") stays inline
 * in the text, and a style's rubyPosition and combineUpright are not drawn: the project has no
 * span for them.
 */
public final class WebvttCueParser {

    /** The timing line: start time, "-->", end time and the settings. */
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /**
     * The lazy name stops at the first colon, so " position:10%,line-left align:start" yields the
     * pairs ("position", "10%,line-left") and ("align", "start"); a value runs up to the next
     * white space.
     */
    private static final Pattern CUE_SETTING_PATTERN = Pattern.compile("(\\S+?):(\\S+)");
    private static final String TAG = "WebvttCueParser";

    /** The WebVTT text alignments. */
    private static final int ALIGN_START = 1;
    private static final int ALIGN_CENTER = 2;
    private static final int ALIGN_END = 3;
    /**
     * Left and right are kept apart from start and end because toCue places them differently: with
     * no position, left gives 0 and start gives 0.5, though both anchor at the start.
     */
    private static final int ALIGN_LEFT = 4;
    private static final int ALIGN_RIGHT = 5;

    /** The colours the classes of a "c" tag name: "white" for the text, "bg_white" for behind it. */
    private static final Map<String, Integer> DEFAULT_TEXT_COLORS = new HashMap<>();
    /**
     * Keyed by the same names with a "bg_" prefix, so one class list can set both colours, as in
     * "c.yellow.bg_blue".
     */
    private static final Map<String, Integer> DEFAULT_BACKGROUND_COLORS = new HashMap<>();

    static {
        // Each call fills both maps, so every name listed here can be used as a text colour and,
        // with "bg_", as a background colour.
        addDefaultColor("white", 0xFFFFFFFF);
        addDefaultColor("lime", 0xFF00FF00);
        addDefaultColor("cyan", 0xFF00FFFF);
        addDefaultColor("red", 0xFFFF0000);
        addDefaultColor("yellow", 0xFFFFFF00);
        addDefaultColor("magenta", 0xFFFF00FF);
        addDefaultColor("blue", 0xFF0000FF);
        addDefaultColor("black", 0xFF000000);
    }

    private WebvttCueParser() {
    }

    private static void addDefaultColor(String name, int color) {
        DEFAULT_TEXT_COLORS.put(name, color);
        // The background map keeps the same colour value under the prefixed name.
        DEFAULT_BACKGROUND_COLORS.put("bg_" + name, color);
    }

    /**
     * Parses the cue whose timing line headerMatcher matched, reading its text lines from
     * webvttData up to the first empty line. id is the cue's identifier line, or null. Null when a
     * time cannot be read.
     */
    public static WebvttCueInfo parseCue(String id, Matcher headerMatcher, ParsableByteArray webvttData,
            List<WebvttCssStyle> styles) {
        // Starts from the WebVTT defaults; only the settings that parse cleanly overwrite them.
        Settings settings = new Settings();
        try {
            // parseTimestampUs throws NumberFormatException for a part that is not a number, so
            // "00:01.000" gives 1000000 while "00:0x.000" drops the whole cue.
            settings.startTimeUs = WebvttParserUtil.parseTimestampUs(headerMatcher.group(1));
            settings.endTimeUs = WebvttParserUtil.parseTimestampUs(headerMatcher.group(2));
        } catch (NumberFormatException e) {
            Log.w(TAG, "Skipping cue with bad header: " + headerMatcher.group());
            return null;
        }
        // A null settings group is read as "", so a timing line with no settings keeps every
        // default.
        String settingsList = headerMatcher.group(3);
        parseSettings(settingsList == null ? "" : settingsList, settings);

        StringBuilder markup = new StringBuilder();
        // readLine gives null at the end of the data, and TextUtils.isEmpty treats null and ""
        // alike, so the loop stops at a blank line or at the end, whichever comes first.
        String line = webvttData.readLine(StandardCharsets.UTF_8);
        while (!TextUtils.isEmpty(line)) {
            if (markup.length() > 0) {
                markup.append('\n');
            }
            // Each line is trimmed and the lines are joined with '\n', so leading indentation
            // never reaches the cue text.
            markup.append(line.trim());
            line = webvttData.readLine(StandardCharsets.UTF_8);
        }
        // The cue id goes along so that styles with an id selector can match this cue.
        CharSequence text = parseCueText(id, markup.toString(), styles);
        return new WebvttCueInfo(settings.toCue(text), settings.startTimeUs, settings.endTimeUs);
    }

    private static void parseSettings(String settingsList, Settings settings) {
        Matcher matcher = CUE_SETTING_PATTERN.matcher(settingsList);
        while (matcher.find()) {
            String name = matcher.group(1);
            String value = matcher.group(2);
            // The catch is per setting: one bad value skips only that setting, and the ones parsed
            // before it stay.
            try {
                switch (name) {
                    case "line":
                        parseLine(value, settings);
                        break;
                    case "align":
                        settings.alignment = parseAlignment(value);
                        break;
                    case "position":
                        parsePosition(value, settings);
                        break;
                    case "size":
                        settings.size = WebvttParserUtil.parsePercentage(value);
                        break;
                    case "vertical":
                        // Only "rl" and "lr" set a vertical type; any other value leaves it unset
                        // rather than failing.
                        settings.verticalType = "rl".equals(value) ? Cue.VERTICAL_TYPE_RL
                                : "lr".equals(value) ? Cue.VERTICAL_TYPE_LR : Cue.TYPE_UNSET;
                        break;
                    default:
                        Log.w(TAG, "Unknown cue setting " + name + ":" + value);
                        break;
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "Skipping bad cue setting: " + matcher.group());
            }
        }
    }

    /** "line:" is a percentage or a line number, optionally followed by ",start|center|end". */
    private static void parseLine(String value, Settings settings) {
        // The anchor is parsed before the number, so in "abc,end" lineAnchor is already END when
        // Integer.parseInt throws.
        int comma = value.indexOf(',');
        if (comma != -1) {
            settings.lineAnchor = parseAnchor(value.substring(comma + 1), "start", "end");
            value = value.substring(0, comma);
        }
        if (value.endsWith("%")) {
            settings.line = WebvttParserUtil.parsePercentage(value);
            settings.lineType = Cue.LINE_TYPE_FRACTION;
        } else {
            // A number with a fraction such as "1.5" throws here and the setting is skipped.
            settings.line = Integer.parseInt(value);
            settings.lineType = Cue.LINE_TYPE_NUMBER;
        }
    }

    /** "position:" is a percentage, optionally followed by ",line-left|center|line-right". */
    private static void parsePosition(String value, Settings settings) {
        int comma = value.indexOf(',');
        if (comma != -1) {
            // Positions name their ends "line-left" and "line-right", while lines use the same
            // "start" and "end" that this helper always accepts.
            settings.positionAnchor = parseAnchor(value.substring(comma + 1), "line-left", "line-right");
            value = value.substring(0, comma);
        }
        // "10%" gives 0.1; a value without '%' throws and the position stays unset.
        settings.position = WebvttParserUtil.parsePercentage(value);
    }

    /** The anchor a word names: startName or "start", "center" or "middle", endName or "end". */
    private static int parseAnchor(String value, String startName, String endName) {
        if (value.equals(startName) || value.equals("start")) {
            return Cue.ANCHOR_TYPE_START;
        } else if (value.equals("center") || value.equals("middle")) {
            return Cue.ANCHOR_TYPE_MIDDLE;
        } else if (value.equals(endName) || value.equals("end")) {
            return Cue.ANCHOR_TYPE_END;
        }
        // An unknown word leaves the anchor unset; for a position toCue then derives it from the
        // alignment, while a line anchor stays unset.
        Log.w(TAG, "Invalid anchor value: " + value);
        return Cue.TYPE_UNSET;
    }

    private static int parseAlignment(String value) {
        switch (value) {
            case "start":
                return ALIGN_START;
            case "left":
                return ALIGN_LEFT;
            case "center":
            case "middle":
                return ALIGN_CENTER;
            case "end":
                return ALIGN_END;
            case "right":
                return ALIGN_RIGHT;
            default:
                Log.w(TAG, "Invalid alignment value: " + value);
                // An unknown value falls back to centre, the same as having no align setting.
                return ALIGN_CENTER;
        }
    }

    /** The cue text with its tags made spans and its entities replaced. */
    private static CharSequence parseCueText(String id, String markup, List<WebvttCssStyle> styles) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        ArrayDeque<StartTag> openTags = new ArrayDeque<>();
        // pos indexes the markup, while offsets stored in tags index the output text, which is
        // shorter because tags and entities shrink.
        int pos = 0;
        while (pos < markup.length()) {
            char c = markup.charAt(pos);
            if (c == '<') {
                // A '<' as the last character is dropped without output.
                if (pos + 1 >= markup.length()) {
                    pos++;
                    continue;
                }
                int tagStart = pos;
                boolean closing = markup.charAt(tagStart + 1) == '/';
                int gt = markup.indexOf('>', tagStart + 1);
                // With no '>' the tag runs to the end of the markup and the rest of the line is
                // consumed.
                pos = gt == -1 ? markup.length() : gt + 1;
                // The character before '>' decides: for "<br/>", gt is 4, pos becomes 5 and
                // charAt(3) is '/', so the expression is "br".
                boolean selfClosing = markup.charAt(pos - 2) == '/';
                int expressionStart = tagStart + (closing ? 2 : 1);
                int expressionEnd = selfClosing ? pos - 2 : pos - 1;
                String expression = expressionEnd > expressionStart
                        ? markup.substring(expressionStart, expressionEnd).trim() : "";
                if (expression.isEmpty()) {
                    // Empty and unsupported tags vanish from the text but the text between them is
                    // kept.
                    continue;
                }
                // The name ends at the first space or dot, so "c.yellow" and "v Bob" give "c" and
                // "v".
                String name = expression.split("[ .]", 2)[0];
                if (!isSupportedTag(name)) {
                    continue;
                }
                if (closing) {
                    // Closes the tags opened after the one named too, as HTML would.
                    while (!openTags.isEmpty()) {
                        StartTag open = openTags.pop();
                        applySpansForTag(id, open, text, styles);
                        if (open.name.equals(name)) {
                            break;
                        }
                    }
                } else if (!selfClosing) {
                    // The start offset is the current length of the output, so the span covers
                    // whatever text is appended until the tag closes.
                    openTags.push(StartTag.parse(expression, text.length()));
                }
            } else if (c == '&') {
                int semicolon = markup.indexOf(';', pos + 1);
                int space = markup.indexOf(' ', pos + 1);
                // The entity ends at the nearer of ';' and ' '; with neither, the '&' is kept as
                // plain text.
                int end = semicolon == -1 ? space : space == -1 ? semicolon : Math.min(semicolon, space);
                if (end == -1) {
                    text.append(c);
                    pos++;
                } else {
                    appendEntity(markup.substring(pos + 1, end), text);
                    // A space that ended the entity is put back, so "&amp x" gives "& x".
                    if (end == space) {
                        text.append(' ');
                    }
                    pos = end + 1;
                }
            } else {
                text.append(c);
                pos++;
            }
        }
        // Tags still open when the markup ends are closed at the end of the text, innermost first.
        while (!openTags.isEmpty()) {
            applySpansForTag(id, openTags.pop(), text, styles);
        }
        // A nameless tag at offset 0 spans the whole text; plain "::cue" styles only match this
        // tag, and they are applied after all the tag spans.
        applySpansForTag(id, new StartTag("", 0, "", Collections.emptySet()), text, styles);
        // valueOf copies the builder into an immutable Spanned.
        return SpannedString.valueOf(text);
    }

    /**
     * Only these names make a StartTag; the others are skipped by parseCueText.
     */
    private static boolean isSupportedTag(String name) {
        switch (name) {
            case "b":
            case "c":
            case "i":
            case "lang":
            case "ruby":
            case "rt":
            case "u":
            case "v":
                return true;
            default:
                return false;
        }
    }

    private static void appendEntity(String entity, SpannableStringBuilder text) {
        switch (entity) {
            case "lt":
                text.append('<');
                break;
            case "gt":
                text.append('>');
                break;
            case "nbsp":
                text.append(' ');
                break;
            case "amp":
                text.append('&');
                break;
            default:
                // An unknown entity is dropped from the text, and only logged.
                Log.w(TAG, "ignoring unsupported entity: '&" + entity + ";'");
                break;
        }
    }

    /**
     * Styles the text from the tag's start to the current end: the tag's own meaning first, then
     * the matching styles, least specific first so the most specific ends up on top.
     */
    private static void applySpansForTag(String id, StartTag tag, SpannableStringBuilder text,
            List<WebvttCssStyle> styles) {
        int start = tag.position;
        int end = text.length();
        switch (tag.name) {
            case "b":
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "i":
                text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "u":
                text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "c":
                // Each class is looked up in both maps, so "c.yellow.bg_blue" sets a yellow text
                // and a blue background; unknown classes add no colour but still count when
                // matching styles.
                for (String className : tag.classes) {
                    Integer color = DEFAULT_TEXT_COLORS.get(className);
                    if (color != null) {
                        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    Integer background = DEFAULT_BACKGROUND_COLORS.get(className);
                    if (background != null) {
                        text.setSpan(new BackgroundColorSpan(background), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            default:
                // "v", "lang", "ruby" and "rt" have no span of their own; they can only be styled
                // through matching styles.
                break;
        }
        List<int[]> matches = new ArrayList<>();
        for (int index = 0; index < styles.size(); index++) {
            // A null id becomes "", so a style with an id selector never matches a cue without an
            // id; one with only an id scores 0x40000000 on every tag of a matching cue and on the
            // whole cue.
            int score = styles.get(index).getSpecificityScore(id == null ? "" : id, tag.name, tag.classes, tag.voice);
            if (score > 0) {
                matches.add(new int[] {score, index});
            }
        }
        // List.sort is stable, so styles with equal scores keep their order in the list;
        // "::cue(b)" at 2 is applied before "::cue(b.loud)" at 6.
        matches.sort((first, second) -> Integer.compare(first[0], second[0]));
        for (int[] match : matches) {
            applyStyle(text, styles.get(match[1]), start, end);
        }
    }

    private static void applyStyle(SpannableStringBuilder text, WebvttCssStyle style, int start, int end) {
        // Bold and italic share one StyleSpan: bold 1 with italic -1 gives BOLD, both 1 give
        // BOLD|ITALIC.
        if (style.bold != -1 || style.italic != -1) {
            int typefaceStyle = (style.bold == 1 ? Typeface.BOLD : Typeface.NORMAL)
                    | (style.italic == 1 ? Typeface.ITALIC : Typeface.NORMAL);
            text.setSpan(new StyleSpan(typefaceStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.linethrough == 1) {
            text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.underline == 1) {
            text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.hasFontColor) {
            text.setSpan(new ForegroundColorSpan(style.fontColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.hasBackgroundColor) {
            text.setSpan(new BackgroundColorSpan(style.backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.fontFamily != null) {
            text.setSpan(new TypefaceSpan(style.fontFamily), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        switch (style.fontSizeUnit) {
            case 1:
                // The px size is cut to an int and taken as dip, so "12.5px" becomes a 12 dip
                // span.
                text.setSpan(new AbsoluteSizeSpan((int) style.fontSize, true), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                text.setSpan(new RelativeSizeSpan(style.fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                // A percentage becomes a factor, so 150% gives a 1.5 relative size, the same as
                // 1.5em.
                text.setSpan(new RelativeSizeSpan(style.fontSize / 100), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
    }

    /** An open tag: its name, where its text starts, its classes and its annotation (the voice of "v"). */
    private static final class StartTag {

        final String name;
        final int position;
        final String voice;
        final Set<String> classes;

        StartTag(String name, int position, String voice, Set<String> classes) {
            this.name = name;
            this.position = position;
            this.voice = voice;
            this.classes = classes;
        }

        /** From "name.class1.class2 annotation". */
        static StartTag parse(String expression, int position) {
            String voice = "";
            int space = expression.indexOf(' ');
            if (space != -1) {
                // The annotation is everything after the first space, trimmed, so "v.loud Bob
                // Smith" gives "Bob Smith"; it is kept for any tag, so "lang en" compares "en"
                // with a style's voice.
                voice = expression.substring(space).trim();
                expression = expression.substring(0, space);
            }
            // The limit of -1 keeps empty pieces, so "c." yields the class "".
            String[] nameAndClasses = expression.split("\\.", -1);
            Set<String> classes = new HashSet<>();
            for (int index = 1; index < nameAndClasses.length; index++) {
                classes.add(nameAndClasses[index]);
            }
            return new StartTag(nameAndClasses[0], position, voice, classes);
        }
    }

    /**
     * The timing and settings of a cue. Unset settings follow WebVTT's defaults: centred text, the
     * line left to the player (counted in lines), the position and its anchor from the alignment,
     * and as wide as fits there.
     */
    private static final class Settings {

        long startTimeUs;
        long endTimeUs;
        int alignment = ALIGN_CENTER;
        /**
         * DIMEN_UNSET together with the line-number type leaves the line for the player to choose.
         */
        float line = Cue.DIMEN_UNSET;
        int lineType = Cue.LINE_TYPE_NUMBER;
        int lineAnchor = Cue.TYPE_UNSET;
        float position = Cue.DIMEN_UNSET;
        int positionAnchor = Cue.TYPE_UNSET;
        /**
         * 1.0 is the full width; toCue cuts it to what fits from the position.
         */
        float size = 1.0f;
        int verticalType = Cue.TYPE_UNSET;

        Cue toCue(CharSequence text) {
            CueBuilder builder = new CueBuilder();
            builder.text = text;
            builder.textAlignment = layoutAlignment(alignment);
            // A percentage outside 0-100% puts the cue on the last line; an unset line stays unset
            // for line numbers (the subtitle stacks those cues) and is the last line otherwise.
            if (line != Cue.DIMEN_UNSET) {
                builder.line = lineType == Cue.LINE_TYPE_FRACTION && (line < 0f || line > 1f) ? 1f : line;
            } else if (lineType == Cue.LINE_TYPE_FRACTION) {
                builder.line = 1f;
            }
            builder.lineType = lineType;
            builder.lineAnchor = lineAnchor;
            float cuePosition = position != Cue.DIMEN_UNSET ? position
                    : alignment == ALIGN_LEFT ? 0f : alignment == ALIGN_RIGHT ? 1f : 0.5f;
            // With no anchor, left and start anchor at the start, right and end at the end, and
            // centre in the middle.
            int cueAnchor = positionAnchor != Cue.TYPE_UNSET ? positionAnchor
                    : alignment == ALIGN_LEFT || alignment == ALIGN_START ? Cue.ANCHOR_TYPE_START
                    : alignment == ALIGN_RIGHT || alignment == ALIGN_END ? Cue.ANCHOR_TYPE_END
                    : Cue.ANCHOR_TYPE_MIDDLE;
            builder.position = cuePosition;
            builder.positionAnchor = cueAnchor;
            // For align:start with no position the box starts at 0.5, so its size is min(1.0, 1 -
            // 0.5) = 0.5.
            builder.size = Math.min(size, maxSize(cueAnchor, cuePosition));
            builder.verticalType = verticalType;
            return builder.build();
        }

        /** The widest box that fits in the viewport from the position with that anchor. */
        private static float maxSize(int anchor, float position) {
            switch (anchor) {
                case Cue.ANCHOR_TYPE_START:
                    return 1f - position;
                case Cue.ANCHOR_TYPE_END:
                    return position;
                default:
                    // A middle anchor can spread equally both ways: position 0.3 allows 0.6 and
                    // position 0.8 allows 0.4.
                    return position <= 0.5f ? position * 2 : (1f - position) * 2;
            }
        }

        private static Layout.Alignment layoutAlignment(int alignment) {
            switch (alignment) {
                case ALIGN_START:
                case ALIGN_LEFT:
                    // Start and left both align to the start of the text direction, end and right
                    // to its opposite, and anything else is centred.
                    return Layout.Alignment.ALIGN_NORMAL;
                case ALIGN_END:
                case ALIGN_RIGHT:
                    return Layout.Alignment.ALIGN_OPPOSITE;
                default:
                    return Layout.Alignment.ALIGN_CENTER;
            }
        }
    }
}
