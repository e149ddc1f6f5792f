package values;

/**
 * Builds a set of named values, each name holding one or more values.
 */
public interface ValuesBuilder {

    void append(String name, String value);
}
