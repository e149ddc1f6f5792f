package core;

import android.app.Application;

import app.support.DeviceSettings;

import com.alibaba.fastjson2.JSON;
import com.norletor.service.DDOConfigService;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the shared services the way the app does: application context, the app config and its
 * preferences file.
 */
public final class TestApp {

    /** The app config section that names the preferences file, under the config's own keys. */
    static final String CONFIG = "{\"8e5b9593b977b0c9d0f9370cb0e5cd48\":{\"0063576340e0a91809b1c8b66217ee4d\":\"ddo_test\"}}";

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().context = app;
        DDOConfigService config = ServiceLocator.getConfig();
        config.config = JSON.parseObject(CONFIG);
        config.otherConfig = null;
        config.paramConfig = null;
        DeviceSettings.preferences = null;
        return app;
    }
}
