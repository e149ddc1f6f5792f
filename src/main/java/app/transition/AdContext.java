package app.transition;

import convert.Converter;
import convert.DefaultConverter;
import convert.ValueReader;

import java.util.HashMap;
import java.util.Map;

/**
 * The context an ad is made in; each ad keeps the one it was made with. It holds values by key,
 * which ValueReader reads through the converter.
 */
public class AdContext implements ValueReader {

    /** The values by key. */
    public final Map<Object, Object> values = new HashMap<>();

    /** Turns the values into the types ValueReader gives. */
    public Converter converter = new DefaultConverter();

    /** The value under key, or defaultValue when there is none. */
    public Object getValue(Object key, Object defaultValue) {
        Object value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
