package http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import values.ValuesBuilder;

/**
 * The headers of an HTTP request being built, in the order they were added.
 */
public class HeaderBuilder implements ValuesBuilder {

    public final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();

    @Override
    public void append(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
}
