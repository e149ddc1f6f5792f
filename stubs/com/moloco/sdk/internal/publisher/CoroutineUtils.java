// Stand-in for helpers that R8 gathered under this Moloco SDK name; the ones here are Room's
// database helpers (Room's runtime is an AAR, not on a Maven class path).
package com.moloco.sdk.internal.publisher;

import app.db.driver.Connection;
import app.db.driver.Statement;

import database.BaseDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CoroutineUtils {

    /**
     * Runs the block on the database's connection and waits for its result.
     */
    public static <T> T runBlocking(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        return ((BaseDatabase) database).useConnection(readOnly, inTransaction, block);
    }

    public static void execSql(Connection connection, String sql) {
        try (Statement statement = connection.prepare(sql)) {
            statement.step();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the triggers that keep full-text tables in step with their content tables; they are
     * made again with the schema.
     */
    public static void postMigrate(Connection connection) {
        List<String> triggers = new ArrayList<>();
        try (Statement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (statement.step()) {
                String name = statement.getText(0);
                if (name.startsWith("room_fts_content_sync_")) {
                    triggers.add(name);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String trigger : triggers) {
            execSql(connection, "DROP TRIGGER IF EXISTS " + trigger);
        }
    }
}
