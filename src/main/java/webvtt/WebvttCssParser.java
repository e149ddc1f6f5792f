package webvtt;

import java.util.regex.Pattern;

import mediautil.ParsableByteArray;

/**
 * The buffers and token readers for the CSS of WebVTT STYLE blocks. A token is an identifier
 * (letters, digits and "#-._") or else one single character, such as "{", ":" or ";"; white space
 * and comments between tokens are skipped.
 */
public final class WebvttCssParser {

    /** A font size: a number and its unit, "12.5px" gives "12.5" and "px". */
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    /** The voice part of a selector, [voice="name"]. */
    public static final Pattern VOICE_NAME_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    /** Reused by the token readers for the text they collect. */
    public final StringBuilder stringBuilder = new StringBuilder();
    /** The bytes of the STYLE block being read. */
    public final ParsableByteArray styleInput = new ParsableByteArray();

    /** Skips white space and comments up to the next token or the end of the input. */
    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        boolean skipped = true;
        while (input.bytesLeft() > 0 && skipped) {
            skipped = skipWhitespace(input) || skipComment(input);
        }
    }

    /** The next token, or null when only white space and comments are left. */
    public static String parseNextToken(ParsableByteArray input, StringBuilder stringBuilder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String identifier = parseIdentifier(input, stringBuilder);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        return String.valueOf((char) input.readUnsignedByte());
    }

    /** The identifier at the position, "" when none starts there. */
    public static String parseIdentifier(ParsableByteArray input, StringBuilder stringBuilder) {
        stringBuilder.setLength(0);
        int position = input.getPosition();
        int limit = input.limit();
        while (position < limit) {
            char c = (char) input.data[position];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '#' || c == '-' || c == '.' || c == '_') {
                stringBuilder.append(c);
                position++;
            } else {
                break;
            }
        }
        input.setPosition(position);
        return stringBuilder.toString();
    }

    private static boolean skipWhitespace(ParsableByteArray input) {
        switch (input.data[input.getPosition()]) {
            case '\t':
            case '\n':
            case '\f':
            case '\r':
            case ' ':
                input.skipBytes(1);
                return true;
            default:
                return false;
        }
    }

    /** Skips a comment starting at the position; one left open runs to the end of the input. */
    private static boolean skipComment(ParsableByteArray input) {
        int position = input.getPosition();
        int limit = input.limit();
        byte[] data = input.data;
        if (position + 2 > limit || data[position] != '/' || data[position + 1] != '*') {
            return false;
        }
        int end = limit;
        for (int index = position + 2; index + 1 < limit; index++) {
            if (data[index] == '*' && data[index + 1] == '/') {
                end = index + 2;
                break;
            }
        }
        input.setPosition(end);
        return true;
    }
}
