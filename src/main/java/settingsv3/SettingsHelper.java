package settingsv3;

import org.json.JSONException;
import org.json.JSONObject;

import appsettings.Settings;
import appsettings.SettingsTransform;

/**
 * Reads version 3 of the crash reporter's settings JSON, and is also the clock that settings
 * expiry is counted from. A value the JSON leaves out takes its default: settings hold for 3600
 * s, 8 custom exception events and 4 complete sessions are kept, reports are collected but ANRs
 * and build ids are not, and on-demand reports go at 10 a minute with a backoff of base 1.2 and
 * 60 s steps.
 */
public final class SettingsHelper implements SettingsTransform, fn.h_2 {

    private static final int DEFAULT_CACHE_DURATION_SECONDS = 3600;
    /** The kind y_2 takes for session limits. */
    private static final int SESSION_LIMITS_KIND = 9;

    /** The current time, in ms since the epoch. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * expires_at, when the JSON has it, is the expiry in ms since the epoch; otherwise the
     * settings expire cache_duration seconds after clock's current time.
     */
    @Override
    public Settings build(SettingsHelper clock, JSONObject json) throws JSONException {
        int cacheDurationSeconds = json.optInt("cache_duration", DEFAULT_CACHE_DURATION_SECONDS);
        double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        JSONObject session = objectOrEmpty(json, "session");
        s3.y_2 sessionData = new s3.y_2(
                session.optInt("max_custom_exception_events", 8),
                session.optInt("max_complete_sessions_count", 4),
                SESSION_LIMITS_KIND);

        JSONObject features = objectOrEmpty(json, "features");
        a5.l_2 featureFlags = new a5.l_2(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false));

        long expiresAtMillis = json.has("expires_at")
                ? json.getLong("expires_at")
                : clock.currentTimeMillis() + cacheDurationSeconds * 1000L;

        return new Settings(new eh.b(expiresAtMillis, sessionData, featureFlags, uploadRatePerMinute,
                backoffBase, backoffStepSeconds));
    }

    /** The object under name, or an empty one when json has none there. */
    private static JSONObject objectOrEmpty(JSONObject json, String name) {
        JSONObject object = json.optJSONObject(name);
        return object != null ? object : new JSONObject();
    }
}
