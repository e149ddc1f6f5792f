package store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event store's SQLite database and keeps its schema: the events waiting to be sent,
 * their metadata and payload chunks, the transport contexts they go through, and the counts of
 * dropped events. The schema grows one version at a time; a new database runs every step up to the
 * requested version, an older one only the missing steps, and a newer one is dropped and built
 * again.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /** The SQL of each schema step; step i takes the database from version i to i + 1. */
    private static final String[][] STEPS = {
            {
                    "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                            + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                            + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,"
                            + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
                    "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                            + " name TEXT NOT NULL, value TEXT NOT NULL,"
                            + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
                    "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                            + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)",
                    "CREATE INDEX events_backend_id on events(context_id)",
                    "CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)",
            },
            {
                    "ALTER TABLE transport_contexts ADD COLUMN extras BLOB",
                    "CREATE UNIQUE INDEX contexts_backend_priority_extras"
                            + " on transport_contexts(backend_name, priority, extras)",
                    "DROP INDEX contexts_backend_priority",
            },
            {
                    "ALTER TABLE events ADD COLUMN payload_encoding TEXT",
            },
            {
                    // Large payloads are split into numbered chunks; inline 0 marks such an event.
                    "ALTER TABLE events ADD COLUMN inline BOOLEAN NOT NULL DEFAULT 1",
                    "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                            + " bytes BLOB NOT NULL,"
                            + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE,"
                            + " PRIMARY KEY (sequence_num, event_id))",
            },
            {
                    "CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                            + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))",
                    "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)",
                    // The first metrics window starts when the table is made (whole seconds, in ms).
                    "INSERT INTO global_log_event_state VALUES (CAST(strftime('%s', 'now') AS INTEGER) * 1000)",
            },
    };

    private static final String[] TABLES = {
            "events", "event_metadata", "transport_contexts", "event_payloads", "log_event_dropped",
            "global_log_event_state",
    };

    private final int version;

    /**
     * @param version the schema version to open at, from 1 to the number of known steps
     */
    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.version = version;
        if (version > STEPS.length) {
            throw new IllegalArgumentException("Unknown event store schema version " + version);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // The schema relies on ON DELETE CASCADE.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        upgrade(db, 0, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        upgrade(db, 0, newVersion);
    }

    private static void upgrade(SQLiteDatabase db, int from, int to) {
        for (int step = from; step < to; step++) {
            for (String sql : STEPS[step]) {
                db.execSQL(sql);
            }
        }
    }
}
