/*
 * Checks the ad SDK glue in three parts. The renderer media cache is a single held manager with
 * fixed directories and cleanup off. Every wrapper, expiry and notifier path reaches the SDK's
 * process callback with the right method and error. The init provider pre-initializes only when it
 * has a context. Calls are recorded through a JDK dynamic proxy.
 */
package ads.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.mediacache.MediaFileCacheManager;
import core.TestApp;
import errors.AdError;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.CallbackNotifier;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidMachineCallbacksTest {

    private final List<String> calls = new ArrayList<>();

    /** An SDK process callback that notes each call, with an error's code, network code and message. */
    private <T> T recorder(Class<T> type) {
        // Each proxied call returns null, so only methods returning an object or void can be
        // recorded. Any one-argument call is cast to AdError, and another argument type would
        // throw ClassCastException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String call = method.getName();
            if (args != null && args.length == 1) {
                AdError error = (AdError) args[0];
                // For example, AdError(3, 7, "no fill") on processLoadFail is noted as
                // "processLoadFail 3/7 no fill", and a null error as "processShowFail null".
                call += error == null ? " null" : " " + error.code + "/" + error.networkCode + " " + error.message;
            }
            calls.add(call);
            return null;
        }));
    }

    @Test
    public void rendererCacheIsOneManagerPerProcessInTheRendererDirectories() {
        Application app = TestApp.start();
        MediaFileCacheManager earlier = RendererCacheHolder.INSTANCE.getInstance();
        // The holder is cleared so getInstance(app) must build a fresh manager. The earlier
        // instance is put back in finally, so other tests see the process-wide holder unchanged.
        RendererCacheHolder.INSTANCE.setInstance(null);
        try {
            MediaFileCacheManager manager = RendererCacheHolder.INSTANCE.getInstance(app);

            assertSame(manager, RendererCacheHolder.INSTANCE.getInstance(app));
            // The cache itself lives under the no-backup files directory, while the loader's temp
            // files go to the ordinary cache directory.
            assertEquals(new File(app.getNoBackupFilesDir(), "bm/renderer/cache"), manager.getCacheDir());
            assertEquals(new File(app.getCacheDir(), "bm/renderer/temp"), manager.getLoader().tempDir);
            // The loader and the manager share one coordinator object.
            assertSame(manager.getCoordinator(), manager.getLoader().coordinator);
            // Cleanup stays off until a config update arrives.
            assertFalse(manager.getConfig().settings.enabled);
        } finally {
            RendererCacheHolder.INSTANCE.setInstance(earlier);
        }
    }

    @Test
    public void adCallbacksReachTheSdkProcessCallback() {
        AdResponseAdProcessCallback callback = recorder(AdResponseAdProcessCallback.class);
        AdCallbackWrapper wrapper = new AdCallbackWrapper(callback) {
        };
        wrapper.reportLoadFailure(new AdError(3, 7, "no fill"));
        wrapper.reportShowFailure(null);
        // Expiry is a load timeout, not an expiry.
        new ExpirationListener(callback).onExpired();
        // values() yields the enum in declaration order, so the tail of the expected list follows
        // that order with one dispatch per notifier.
        for (CallbackNotifier notifier : CallbackNotifier.values()) {
            notifier.dispatch(callback);
        }

        assertEquals(List.of("processLoadFail 3/7 no fill", "processShowFail null",
                "processLoadFail 102/-1 Creative loading timeout reached",
                "processClickVerified", "processClosed", "processDestroy", "processExpired",
                "processFillAd", "processFinished", "processLoadSuccess", "processShown"), calls);
    }

    /** A provider of the SDK's: notes the context it was pre-initialized with. */
    public static class TestProvider extends InitProvider {
        final List<Context> initialized = new ArrayList<>();

        @Override
        public void preInitialize(Context context) {
            initialized.add(context);
        }
    }

    @Test
    public void providerPreInitializesOnlyWithAContext() {
        // Robolectric attaches the provider under the given authority and calls onCreate with a
        // real context, which is why exactly one context is recorded.
        TestProvider created = Robolectric.buildContentProvider(TestProvider.class).create("test.bidmachine.init").get();
        assertEquals(1, created.initialized.size());
        assertNotNull(created.initialized.get(0));

        // Without a context creation still succeeds, but nothing is pre-initialized.
        TestProvider bare = new TestProvider();
        // A provider constructed directly has a null context, yet onCreate still returns true.
        assertTrue(bare.onCreate());
        assertTrue(bare.initialized.isEmpty());
    }
}
