package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Formats stored events for the upload's JSON array.
 */
public final class DbHandle {

    private DbHandle() {
    }

    /**
     * A stored event's data as an element of a JSON array: an event's JSON object as it is, null
     * as null, and any other text as a JSON string.
     */
    public static String formatEntry(String data) {
        if (data == null) {
            return "null";
        }
        try {
            new JSONObject(data);
            return data;
        } catch (JSONException e) {
            return JSONObject.quote(data);
        }
    }
}
