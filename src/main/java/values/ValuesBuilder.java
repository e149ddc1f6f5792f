package values;

import java.util.List;

/**
 * Builds a set of named values, each name holding one or more values.
 */
public interface ValuesBuilder {

    void append(String name, String value);

    /** Adds each of the values (strings) under the name, in order. */
    default void appendAll(List<?> values, String name) {
        for (Object value : values) {
            append(name, (String) value);
        }
    }
}
