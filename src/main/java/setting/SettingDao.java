/*
 * Reads one settings row by key: the query runs inside CoroutineUtils.runBlocking with the
 * database, and the first matching row's columns fill a new SettingEntry.
 */
package setting;

import addata.QueryFactory;

import app.db.driver.Statement;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.norletor.room.DDOAppDatabase;

import ta.SettingEntry;

/**
 * The settings table's access object.
 */
public final class SettingDao {
    public DDOAppDatabase database;
    public QueryFactory queryFactory;
    public DaoProvider firstProvider;
    public DaoProvider secondProvider;

    /**
     * The row stored under the key, or null.
     */
    public SettingEntry findByKey(String key) {
        return CoroutineUtils.runBlocking(database, true, false, connection -> {
            try (Statement statement = ((app.db.driver.Connection) connection)
                    .prepare("SELECT id, mKey, type, value_bool FROM ddo_setting_data WHERE mKey = ? LIMIT 1")) {
                // A null key binds SQL NULL, and mKey = NULL matches no row, so a null key always
                // gives null.
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, key);
                }
                if (!statement.step()) {
                    return null;
                }
                SettingEntry entry = new SettingEntry();
                entry.id = (int) statement.getLong(0);
                entry.mKey = statement.isNull(1) ? null : statement.getText(1);
                entry.type = statement.isNull(2) ? null : statement.getText(2);
                // NULL or 0 in value_bool gives false, and any other number gives true (for
                // example, 1 gives true).
                entry.value = !statement.isNull(3) && statement.getLong(3) != 0;
                return entry;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
