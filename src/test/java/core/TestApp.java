package core;

import android.app.Application;

import app.db.driver.Connection;
import app.db.driver.Statement;
import app.support.DeviceSettings;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import org.robolectric.RuntimeEnvironment;

/**
 * The application as Robolectric started it for this test. Preferences are cached process-wide,
 * and Robolectric keeps the process between tests: the cache is dropped so that this test's
 * application holds its own.
 */
public final class TestApp {

    /** The preferences file that the shipped app config names. */
    public static final String PREFERENCES = "ddo_prefs";

    public static Application start() {
        DeviceSettings.preferences = null;
        return RuntimeEnvironment.getApplication();
    }

    /** Runs one statement on the app's database, with its values bound as parameters. */
    public static void write(String sql, Object... values) {
        CoroutineUtils.runBlocking(ServiceLocator.getSettingsDb().state, false, true, connection -> {
            try (Statement statement = ((Connection) connection).prepare(sql)) {
                for (int i = 0; i < values.length; i++) {
                    if (values[i] instanceof String) {
                        statement.bindText(i + 1, (String) values[i]);
                    } else {
                        statement.bindLong(i + 1, ((Number) values[i]).longValue());
                    }
                }
                statement.step();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return null;
        });
    }
}
