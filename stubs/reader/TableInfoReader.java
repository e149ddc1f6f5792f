// Stand-in for Room's TableInfo reader (Room's runtime is an AAR, not on a Maven class path):
// reads a table's schema from SQLite's pragmas.
package reader;

import app.db.driver.Connection;
import app.db.driver.Statement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.Column;
import schema.Index;
import schema.TableInfo;

public final class TableInfoReader {

    public static TableInfo read(Connection connection, String tableName) {
        return new TableInfo(tableName, readColumns(connection, tableName), new HashSet<>(),
                readIndices(connection, tableName));
    }

    private static Map<String, Column> readColumns(Connection connection, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        try (Statement statement = connection.prepare("PRAGMA table_info(`" + tableName + "`)")) {
            while (statement.step()) {
                // Row layout: cid, name, type, notnull, dflt_value, pk.
                String name = statement.getText(1);
                String defaultValue = statement.isNull(4) ? null : statement.getText(4);
                columns.put(name, new Column((int) statement.getLong(5), name, statement.getText(2),
                        defaultValue, statement.getLong(3) != 0, 2));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return columns;
    }

    /** The indices the schema declares; those SQLite makes for keys itself are left out. */
    private static Set<Index> readIndices(Connection connection, String tableName) {
        Set<Index> indices = new HashSet<>();
        List<String[]> declared = new ArrayList<>();
        try (Statement statement = connection.prepare("PRAGMA index_list(`" + tableName + "`)")) {
            // Row layout: seq, name, unique, origin, partial.
            while (statement.step()) {
                if ("c".equals(statement.getText(3))) {
                    declared.add(new String[] {statement.getText(1), String.valueOf(statement.getLong(2))});
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String[] index : declared) {
            List<String> columns = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            try (Statement statement = connection.prepare("PRAGMA index_xinfo(`" + index[0] + "`)")) {
                // Row layout: seqno, cid, name, desc, coll, key; only key columns count.
                while (statement.step()) {
                    if (statement.getLong(5) != 0) {
                        columns.add(statement.getText(2));
                        orders.add(statement.getLong(3) != 0 ? "DESC" : "ASC");
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            indices.add(new Index(index[0], columns, orders, !"0".equals(index[1])));
        }
        return indices;
    }
}
