package logging;

import java.util.Map;

/** Formats maps for log lines. */
public final class MapFormatter {

    private MapFormatter() {
    }

    /** The entries as "key: value", comma-separated, in the map's order. */
    public static String format(Map<?, ?> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return builder.toString();
    }
}
