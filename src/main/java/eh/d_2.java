package eh;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the settings JSON of the crash reporter's server into its settings.
 */
public interface d_2 {

    /** The settings the JSON describes, their expiry counted from the provider's current time. */
    b q(fn.h_2 timeProvider, JSONObject json) throws JSONException;
}
