package webvtt;

import java.nio.charset.StandardCharsets;

import io.bidmachine.media3.common.ParserException;
import mediautil.ParsableByteArray;

/**
 * Reading of WebVTT headers, timestamps and percentages.
 */
public final class WebvttParserUtil {

    private WebvttParserUtil() {
    }

    /**
     * Reads the first line and checks that it starts with "WEBVTT"; if not, the position goes back
     * and the error names the line.
     */
    public static void validateWebvttHeaderLine(ParsableByteArray input) throws ParserException {
        int start = input.getPosition();
        String line = input.readLine(StandardCharsets.UTF_8);
        if (line == null || !line.startsWith("WEBVTT")) {
            input.setPosition(start);
            throw new ParserException("Expected WEBVTT. Got " + line, null);
        }
    }

    /**
     * A timestamp in microseconds: "[hours:]minutes:seconds.milliseconds", so "01:02.500" is
     * 62500000.
     */
    public static long parseTimestampUs(String timestamp) throws NumberFormatException {
        int dot = timestamp.indexOf('.');
        String wholeSeconds = dot == -1 ? timestamp : timestamp.substring(0, dot);
        long value = 0;
        for (String part : wholeSeconds.split(":", -1)) {
            value = value * 60 + Long.parseLong(part);
        }
        value *= 1000;
        if (dot != -1) {
            value += Long.parseLong(timestamp.substring(dot + 1));
        }
        return value * 1000;
    }

    /** A percentage as a fraction: "25%" is 0.25. */
    public static float parsePercentage(String text) throws NumberFormatException {
        if (!text.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        return Float.parseFloat(text.substring(0, text.length() - 1)) / 100;
    }
}
