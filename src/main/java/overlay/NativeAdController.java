package overlay;

import convert.Converter;

/**
 * Plain value conversion, the first step of convert.DefaultConverter: a value already of the type
 * asked for is given as it is, a number, boolean or character also as text; anything else gives
 * null.
 */
public final class NativeAdController implements Converter {
    /** The helper's role code; 11 is the value converter's. */
    public final int kind;

    public NativeAdController(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean toBoolean(Object value) {
        return value instanceof Boolean ? (Boolean) value : null;
    }

    @Override
    public Integer toInteger(Object value) {
        return value instanceof Integer ? (Integer) value : null;
    }

    public Double toDouble(Object value) {
        return value instanceof Double ? (Double) value : null;
    }

    @Override
    public Float toFloat(Object value) {
        return value instanceof Float ? (Float) value : null;
    }

    @Override
    public String toText(Object value) {
        if (value instanceof CharSequence) {
            return value.toString();
        }
        return value instanceof Number || value instanceof Boolean || value instanceof Character ? String.valueOf(value) : null;
    }
}
