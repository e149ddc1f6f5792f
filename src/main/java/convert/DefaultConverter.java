/*
 * Converts values to Boolean, Integer, Float or text by first asking a wrapped NativeAdController
 * and then falling back to parsing a text form. Each method returns null for null input, and also
 * when no route gives a result. Parse exceptions are passed to ErrorReporter and end in null
 * rather than propagating.
 */
package convert;

import ok.ErrorReporter;
import overlay.NativeAdController;

public final class DefaultConverter implements Converter {
    /**
     * Delegate built with argument 11; every conversion consults it before any parsing.
     */
    public final NativeAdController base = new NativeAdController(11);

    @Override public Boolean toBoolean(Object value) {
        if (value == null) return null;
        final Boolean result = base.toBoolean(value);
        if (result != null) return result;
        final String str = base.toText(value);
        if (str == null) return null;
        // Boolean.valueOf never throws here and is true only for "true" in any letter case, so
        // text such as "yes" gives false, not null.
        try { return Boolean.valueOf(str); }
        catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Tries integer, then double, then float, and parses text only last; intValue truncates toward
     * zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    @Override public Integer toInteger(Object value) {
        if (value == null) return null;

        final Integer integer = base.toInteger(value);
        if (integer != null) return integer;

        final Double doubleValue = base.toDouble(value);
        if (doubleValue != null) return doubleValue.intValue();

        final Float floatValue = base.toFloat(value);
        if (floatValue != null) return floatValue.intValue();

        final String text = base.toText(value);
        if (text != null) {
            // Integer.valueOf accepts only whole numbers, so text such as "2.5" fails here, is
            // reported, and yields null.
            try { return Integer.valueOf(text); }
            catch (Exception ex) {
                ErrorReporter.report(ex);
                return null;
            }
        }
        return null;
    }

    @Override public Float toFloat(Object value) {
        if (value == null) return null;

        final Float floatValue = base.asFloat(value);
        if (floatValue != null) return floatValue;

        final Integer integer = base.toInteger(value);
        if (integer != null) return integer.floatValue();

        // Calls this class's toText, not base.toText, so a value the delegate cannot render still
        // falls back to String.valueOf before parsing.
        final String text = toText(value);
        if (text != null) {
            try { return Float.valueOf(text); }
            catch (Exception ex) {
                ErrorReporter.report(ex);
                return null;
            }
        }
        return null;
    }

    @Override public String toText(Object value) {
        if (value == null) return null;
        final String str = base.toText(value);
        if (str != null) return str;
        try { return String.valueOf(value); }
        catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
