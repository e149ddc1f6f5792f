// Stand-in for Room's TableInfo.Index (Room's runtime is an AAR, not on a Maven class path).
package schema;

import java.util.List;
import java.util.Objects;

public final class Index {
    public final String name;
    public final List<String> columns;
    public final List<String> orders;
    public final boolean unique;

    public Index(String name, List<String> columns, List<String> orders, boolean unique) {
        this.name = name;
        this.columns = columns;
        this.orders = orders;
        this.unique = unique;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Index)) {
            return false;
        }
        Index index = (Index) other;
        // Names must match exactly in this stub, unlike Room, which treats any two index names
        // starting with "index_" as matching.
        return unique == index.unique && name.equals(index.name) && columns.equals(index.columns)
                && orders.equals(index.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, orders, unique);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
