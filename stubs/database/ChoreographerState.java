// Stand-in for Room's invalidation tracker (Room's runtime is an AAR, not on a Maven class path).
// Nothing in the app observes table changes, so it only knows its tables and whether the
// database has opened.
package database;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChoreographerState {
    public final BaseDatabase database;
    public final Map<String, String> shadowTables;
    public final Map<String, Set<String>> viewTables;
    public final List<String> tableNames;
    public boolean initialized;

    public ChoreographerState(BaseDatabase database, Map<String, String> shadowTables,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tableNames = Arrays.asList(tableNames);
    }
}
