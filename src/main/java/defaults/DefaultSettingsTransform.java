package defaults;

import org.json.JSONObject;

import app.velmetro.VelmeTroHelper;
import appsettings.Settings;
import appsettings.SettingsTransform;
import settingsv3.SettingsHelper;

/**
 * The transform for a settings version that is not known: it ignores the JSON and gives the
 * default settings, which hold for an hour.
 */
public final class DefaultSettingsTransform implements SettingsTransform {

    @Override
    public Settings build(SettingsHelper clock, JSONObject json) {
        return new Settings(VelmeTroHelper.createConfig(clock));
    }
}
