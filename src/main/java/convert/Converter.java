/*
 * Converts arbitrary objects to Boolean, Integer, Float or text; asFloat just forwards to toFloat.
 */
package convert;

public interface Converter {
    default Float asFloat(Object obj) { return toFloat(obj); }

    Boolean toBoolean(Object obj);
    Integer toInteger(Object obj);
    Float toFloat(Object obj);
    String toText(Object obj);
}
