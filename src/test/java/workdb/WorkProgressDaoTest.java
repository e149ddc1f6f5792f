/*
 * Tests the WorkProgress DAO, wired by hand, against an in-memory database that holds
 * WorkManager's two tables. Each DAO call runs on one worker thread and is awaited, while a
 * main-thread call is expected to fail. rows() reads results back through the same database, also
 * off the main thread.
 */
package workdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks3.Database;
import app.callbacks3.EntityInserter;
import app.callbacks3.Query;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.DatabaseCallback;
import sqlite.Statement;

@RunWith(RobolectricTestRunner.class)
public class WorkProgressDaoTest {

    /** WorkManager's WorkProgress and SystemIdInfo tables, in memory. */
    private final Database db = new Database(RuntimeEnvironment.getApplication(), null, new DatabaseCallback(1) {
        // The callback's version is 1 and never changes, so onUpgrade has nothing to do.
        @Override
        public void onCreate(SQLiteDatabase sql) {
            sql.execSQL("CREATE TABLE WorkProgress (work_spec_id TEXT NOT NULL PRIMARY KEY, progress BLOB NOT NULL)");
            sql.execSQL("CREATE TABLE SystemIdInfo (work_spec_id TEXT NOT NULL, generation INTEGER NOT NULL,"
                    + " system_id INTEGER NOT NULL, PRIMARY KEY(work_spec_id, generation))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sql, int oldVersion, int newVersion) {
        }
    }) { };
    /**
     * A single thread runs the submitted work in order, and off the main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    /** The DAO as the build wires it: by-id delete, clear-all delete and the progress inserter. */
    private EmojiMetadataHelper dao() {
        EmojiMetadataHelper dao = new EmojiMetadataHelper();
        dao.database = db;
        dao.eventSink = new WorkProgressDeleteQuery(db, 0);
        dao.source = new WorkProgressDeleteQuery(db, 1);
        dao.cache = new EntityInserter<MetaData>(db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a second insert with the same id overwrites that id's
                // progress.
                return "INSERT OR REPLACE INTO WorkProgress (work_spec_id, progress) VALUES (?, ?)";
            }

            @Override
            public void bind(Statement statement, MetaData entity) {
                statement.bindString(1, entity.workSpecId);
                // Progress is bound as UTF-8 text, so the concatenating query in the first test
                // reads back "10%" and the other values.
                statement.bindString(2, new String(entity.progress, StandardCharsets.UTF_8));
            }
        };
        return dao;
    }

    /** Runs the DAO work on a worker thread, as Room requires, and waits for it. */
    private void offMain(Runnable work) throws Exception {
        // get() rethrows any failure of the work, which fails the test, and the 10-second timeout
        // stops a stuck call from hanging the run.
        worker.submit(work).get(10, TimeUnit.SECONDS);
    }

    private List<String> rows(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        offMain(() -> {
            // try-with-resources closes the cursor even when an assertion fails inside.
            try (Cursor cursor = db.query(Query.acquire(0, sql))) {
                while (cursor.moveToNext()) {
                    rows.add(cursor.getString(0));
                }
            }
        });
        return rows;
    }

    @Test
    public void insertsDeletesOneWorkAndClearsAllProgress() throws Exception {
        EmojiMetadataHelper dao = dao();
        offMain(() -> {
            dao.insert(new MetaData("w1", "10%".getBytes(StandardCharsets.UTF_8)));
            dao.insert(new MetaData("w2", "20%".getBytes(StandardCharsets.UTF_8)));
            dao.insert(new MetaData("w3", "30%".getBytes(StandardCharsets.UTF_8)));
            dao.deleteById("w2");
        });
        // w2 is gone, and ORDER BY 1 makes the remaining order fixed.
        assertEquals(List.of("w1|10%", "w3|30%"),
                rows("SELECT work_spec_id || '|' || progress FROM WorkProgress ORDER BY 1"));

        offMain(dao::deleteAll);
        assertEquals(List.of(), rows("SELECT work_spec_id FROM WorkProgress"));
    }

    @Test
    public void nullIdDeletesNothingMainThreadIsRefusedAndSystemIdDeleteTakesEveryGeneration() throws Exception {
        EmojiMetadataHelper dao = dao();
        offMain(() -> {
            dao.insert(new MetaData("w1", new byte[] {'1'}));
            // A null id deletes no row.
            dao.deleteById(null);
        });
        assertEquals(List.of("w1"), rows("SELECT work_spec_id FROM WorkProgress"));

        // Called on the test's own main thread, deleteAll throws, and the next check shows the row
        // still in place.
        assertThrows(IllegalStateException.class, dao::deleteAll);
        assertEquals(List.of("w1"), rows("SELECT work_spec_id FROM WorkProgress"));

        // With the SystemIdInfo delete in place of the by-id query, deleteById removes every
        // generation of w1 and leaves w2 untouched.
        dao.eventSink = new SystemIdInfoDeleteQuery(db, 1);
        offMain(() -> {
            db.compileStatement("INSERT INTO SystemIdInfo VALUES ('w1', 0, 11), ('w1', 1, 12), ('w2', 0, 21)")
                    .executeInsert();
            dao.deleteById("w1");
        });
        assertEquals(List.of("w2"), rows("SELECT work_spec_id FROM SystemIdInfo"));
    }
}
