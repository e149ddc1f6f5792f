// Stand-in for Room's TableInfo.Column (Room's runtime is an AAR, not on a Maven class path):
// one column as the schema check compares it.
package schema;

import java.util.Locale;
import java.util.Objects;

public final class Column {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    /** 1 when the column was built from the entity, 2 when read from the database. */
    public final int createdFrom;
    /** The SQLite type affinity of type, one of INTEGER, TEXT, BLOB, REAL, NUMERIC. */
    public final String affinity;

    public Column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.createdFrom = createdFrom;
        this.affinity = affinityOf(type);
    }

    /** SQLite's rules for the affinity of a declared type. */
    static String affinityOf(String type) {
        if (type == null) {
            return "BLOB";
        }
        String upper = type.toUpperCase(Locale.ROOT);
        if (upper.contains("INT")) {
            return "INTEGER";
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return "TEXT";
        }
        if (upper.contains("BLOB")) {
            return "BLOB";
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return "REAL";
        }
        return "NUMERIC";
    }

    /**
     * Equal when name, not-null, primary key position and affinity match, and the default values
     * match where both sides know theirs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Column)) {
            return false;
        }
        Column column = (Column) other;
        if (primaryKeyPosition != column.primaryKeyPosition || notNull != column.notNull
                || !name.equals(column.name) || !affinity.equals(column.affinity)) {
            return false;
        }
        if (createdFrom == 1 && column.createdFrom == 2 && defaultValue != null
                && !Objects.equals(defaultValue, column.defaultValue)) {
            return false;
        }
        if (createdFrom == 2 && column.createdFrom == 1 && column.defaultValue != null
                && !Objects.equals(column.defaultValue, defaultValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull="
                + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='"
                + defaultValue + "'}";
    }
}
