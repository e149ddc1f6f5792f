package remoteconfigimpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of remote config values (fetched, active or default) and when it was fetched. It is
 * kept on disk as {"configs_key": {...}, "fetch_time_key": ms}.
 */
public final class ConfigValues {

    private static final String CONFIGS_KEY = "configs_key";
    private static final String FETCH_TIME_KEY = "fetch_time_key";

    /** The values by key; Remote Config hands every value over as text. */
    public final JSONObject configs;

    /** When the values were fetched, in ms since the epoch; 0 for defaults. */
    public final long fetchTime;

    public ConfigValues(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    /** Reads values from their stored form; a form without values gives an empty set. */
    public static ConfigValues fromJson(String json) throws JSONException {
        JSONObject stored = new JSONObject(json);
        JSONObject configs = stored.optJSONObject(CONFIGS_KEY);
        return new ConfigValues(configs != null ? configs : new JSONObject(),
                stored.optLong(FETCH_TIME_KEY, 0L));
    }

    public String toJson() throws JSONException {
        JSONObject stored = new JSONObject();
        stored.put(CONFIGS_KEY, configs);
        stored.put(FETCH_TIME_KEY, fetchTime);
        return stored.toString();
    }
}
