/*
 * Extracts the frame lines of a throwable's printed stack trace, keeping only the first unbroken
 * run of lines that begin with at after leading whitespace.
 */
package app.core;

/**
 * Helpers for working with Throwable stack traces.
 */
public abstract class StackTraces
{
    public static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Get a list of stack trace lines for a throwable.
     */
    public static java.util.ArrayList getStackTraceLines(Throwable e) {
        java.io.StringWriter writer = new java.io.StringWriter();
        e.printStackTrace(new java.io.PrintWriter(writer, true));
        String stackTraceText = writer.toString();
        java.util.StringTokenizer stringTokenizer = new java.util.StringTokenizer(stackTraceText, lineSeparator);
        java.util.ArrayList stackTraceLines = new java.util.ArrayList();
        boolean hasFoundAtPrefix = false;
        while (stringTokenizer.hasMoreTokens()) {
            String lineString = stringTokenizer.nextToken();
            // A line counts as a frame when the text before its first at is blank, so a header
            // line such as the exception name is not taken.
            int atIndex = lineString.indexOf("at");
            if (atIndex != -1 && lineString.substring(0, atIndex).trim().isEmpty()) {
                hasFoundAtPrefix = true;
                stackTraceLines.add(lineString);
            } else if (hasFoundAtPrefix) {
                break;
            }
        }
        return stackTraceLines;
    }
}
