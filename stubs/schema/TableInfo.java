// Stand-in for Room's TableInfo (Room's runtime is an AAR, not on a Maven class path): a table's
// columns, foreign keys and indices as the schema check compares them.
package schema;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<?> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<?> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableInfo)) {
            return false;
        }
        TableInfo table = (TableInfo) other;
        return name.equals(table.name) && columns.equals(table.columns)
                && foreignKeys.equals(table.foreignKeys) && indices.equals(table.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }
}
