// Stand-in for Room's statement column lookup (Room's runtime is an AAR, not on a Maven class
// path).
package dbutil;

import app.db.driver.Statement;

public final class ColumnLookup {

    /** The index of the named result column, or -1 when the statement has none by that name. */
    public static int indexOf(Statement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
