package core;

import android.app.Application;

import app.admob.AdMobAdapter2;
import app.db.driver.Connection;
import app.db.driver.Statement;
import app.firebase.FirebaseEventLogger;
import app.support.DeviceSettings;

import com.norletor.ad.SharedAdManager;
import com.norletor.google.DDOGooglePlayCoreMgr;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import consent.ConsentManager;

import crashlytics.CrashlyticsAdapter;

import cyrelio.CyreLioTracker;

import org.robolectric.RuntimeEnvironment;

import pangle.PangleAdapter;

import pay.google.GooglePayPlugin;

import singular.SingularAdapter;

/**
 * The application as Robolectric started it for this test. Robolectric keeps the process, and so
 * every static, between tests: start gives each test the state a new process has, with the
 * preferences cache dropped so that this test's application holds its own, and no adapters,
 * event listeners or SDK singletons left from an earlier test.
 */
public final class TestApp {

    /** The preferences file that the shipped app config names. */
    public static final String PREFERENCES = "ddo_prefs";

    public static Application start() {
        DeviceSettings.preferences = null;
        DeviceSettings.advertisingId = null;
        DeviceSettings.gaidRequested = 0;
        ServiceLocator.getAdapterManager().adapters.clear();
        ServiceLocator.eventDispatcher().subscribers.clear();
        SharedAdManager.forgetAdLib();
        ConsentManager.instance = null;
        GooglePayPlugin.instance = null;
        ServiceLocator.payConfig().initialized = false;
        CyreLioTracker.instance = null;
        SingularAdapter.instance = null;
        PangleAdapter.instance = null;
        AdMobAdapter2.instance = null;
        AdMobAdapter2.lastEventTime = 0;
        FirebaseEventLogger.instance = null;
        CrashlyticsAdapter.instance = null;
        DDOGooglePlayCoreMgr.instance = null;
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
