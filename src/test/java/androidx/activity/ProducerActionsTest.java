/*
 * Runs the deferred actions built as new b(target, kind).invoke() against several targets and
 * checks their observable effects. These are the tracker registry after app setup, a
 * smallest-width qualifier on either side of 600 dp, where a database file is placed and whether
 * write-ahead logging is on, and a boolean after a system property changes.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import app.velmetro.VelmeTroHelper;
import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;
import com.moloco.sdk.internal.services.z_2;
import core.TestApp;
import cyrelio.CyreLioTracker;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;
import sqlite.DatabaseCallback;
import sqlite.DatabaseSpec;

/** The deferred actions of androidx.activity.b, by kind. */
@RunWith(RobolectricTestRunner.class)
public class ProducerActionsTest {

    /**
     * The property that the logging test overrides through Robolectric's shadow and resets
     * afterwards.
     */
    private static final String LOGGING_PROPERTY = "debug.moloco.internal_logging";

    @Test
    public void cyreLioSetupActionGivesTheTrackersSession() {
        TestApp.start();
        // The activity is set up and the init procedure is requested through the JNI service.
        // Idling the main looper lets the posted setup work finish before the action is invoked.
        Robolectric.buildActivity(AppActivity.class).setup();
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        shadowOf(Looper.getMainLooper()).idle();

        // AppActivity.initCyreLio queues kind 5 on the tracker it has just set up.
        assertSame(VelmeTroHelper.getRegistry(), new b(CyreLioTracker.instance, 5).invoke());
    }

    @Test
    @Config(qualifiers = "sw599dp")
    public void tabletCheckNeedsASmallestWidthOf600dp() {
        Context app = RuntimeEnvironment.getApplication();
        // sw599dp is one step below the 600 dp boundary. setQualifiers then moves the same
        // application across it, and each check builds a fresh target from the context.
        assertEquals(false, new b(new z_2(app), 27).invoke());

        RuntimeEnvironment.setQualifiers("sw600dp");
        assertEquals(true, new b(new z_2(app), 27).invoke());
    }

    @Test
    public void databaseHelperKeepsANamedFileInNoBackupOnlyWhenAsked() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> created = new ArrayList<>();
        DatabaseCallback callback = new DatabaseCallback(1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                created.add(db.getPath());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        DatabaseSpec noBackup = new DatabaseSpec(app, "a20.db", callback, true, false);
        noBackup.writeAheadLoggingEnabled = true;

        // getWritableDatabase opens the file and, for a new database, calls onCreate, so each
        // helper records its path once.
        SQLiteOpenHelper helper = (SQLiteOpenHelper) new b(noBackup, 4).invoke();
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
        helper.close();
        // Without the flag the file goes in the databases directory; without a name, in memory.
        SQLiteOpenHelper plain = (SQLiteOpenHelper) new b(new DatabaseSpec(app, "a20.db", callback, false, false), 4).invoke();
        assertFalse(plain.getWritableDatabase().isWriteAheadLoggingEnabled());
        plain.close();
        // With a null name the database is held in memory, and its path reads ":memory:".
        SQLiteOpenHelper memory = (SQLiteOpenHelper) new b(new DatabaseSpec(app, null, callback, true, false), 4).invoke();
        memory.getWritableDatabase();
        memory.close();

        assertEquals(List.of(new File(app.getNoBackupFilesDir(), "a20.db").getPath(),
                app.getDatabasePath("a20.db").getPath(), ":memory:"), created);
    }

    @Test
    public void internalLoggingIsOnOnlyWhenThePropertySaysTrue() {
        com.moloco.sdk.internal.e_2 settings = new com.moloco.sdk.internal.e_2(1);
        try {
            new b(settings, 20).invoke();
            assertFalse("no property", settings.a);

            ShadowSystemProperties.override(LOGGING_PROPERTY, "TRUE");
            // The value TRUE turns the flag on; a later run with "1" turns it back off.
            new b(settings, 20).invoke();
            assertTrue(settings.a);

            ShadowSystemProperties.override(LOGGING_PROPERTY, "1");
            new b(settings, 20).invoke();
            assertFalse("1 is not true", settings.a);
        } finally {
            // Reset in finally so the override does not leak into later tests in the same process.
            ShadowSystemProperties.reset();
        }
    }
}
