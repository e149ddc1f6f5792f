package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the log settings (LogConfig) share: the line separator, the names of the console filter
 * levels and the formatters registered by value type.
 */
public final class LogDefaults {

    public static final String separator = System.getProperty("line.separator");
    /** The level names from VERBOSE (android.util.Log level 2) to ASSERT (7). */
    public static final String[] filterNames = {"V", "D", "I", "W", "E", "A"};
    /** The formatters of logged values, by value type. */
    public static final Map<Class<?>, Object> formatter = new LinkedHashMap<>();

    private LogDefaults() {
    }

    /** Whether the tag is null or only white space. */
    public static boolean isEmptyTag(String tag) {
        return tag == null || tag.trim().isEmpty();
    }
}
