/*
 * Default accessors for implementors that are AdContext instances: they read a value by key and
 * convert it through the context's converter field, cast to Converter.
 */
package convert;

import app.transition.AdContext;

public interface ValueReader {
    default String getString(String key) {
        AdContext context = (AdContext) this;
        return ((Converter) context.converter).toText(context.getValue(key, null));
    }

    default int getInt(String key) {
        AdContext context = (AdContext) this;
        Integer value = ((Converter) context.converter).toInteger(context.getValue(key, 0));
        // A missing or unconvertible value gives 0 rather than null.
        return value != null ? value.intValue() : 0;
    }

    default Object resolve(Object value) { return ((AdContext) this).getValue(value, null); }
}
