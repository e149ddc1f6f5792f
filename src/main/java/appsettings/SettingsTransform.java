package appsettings;

import org.json.JSONException;
import org.json.JSONObject;

import settingsv3.SettingsHelper;

/**
 * Turns the settings JSON of the crash reporter's server, for one settings version, into its
 * settings.
 */
public interface SettingsTransform {

    /**
     * The settings json describes; their expiry is counted from clock's current time.
     */
    Settings build(SettingsHelper clock, JSONObject json) throws JSONException;
}
