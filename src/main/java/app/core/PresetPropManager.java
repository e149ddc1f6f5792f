/*
 * Holds three property bags per instance and a shared set of disabled keys that gates writes. Both
 * put helpers drop a write when its key is in disableList; the map helper removes the key for a
 * null value, while the JSON helper rethrows any failure inside it unchecked.
 */
package app.core;

import java.util.HashSet;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class PresetPropManager {
    public static volatile PresetPropManager instance;

    public static final FilterSet defaultFilter = new FilterSet(0);
    /**
     * Shared by all instances; a key added here is silently skipped by both put helpers.
     */
    public static final HashSet disableList = new HashSet();
    public final PropertyBag eventProperties;
    public final PropertyBag activeUserProperties;
    public final PropertyBag superProperties;

    public static void putIfAllowed(String str, Object obj, LinkedHashMap linkedHashMap) {
        if (disableList.contains(str)) {
            return;
        }
        // A null value deletes any existing entry instead of storing null.
        if (obj != null) {
            linkedHashMap.put(str, obj);
        } else {
            linkedHashMap.remove(str);
        }
    }

    public static void putIfAllowedJson(JSONObject jSONObject, String str, Object obj) {
        try {
            if (disableList.contains(str)) {
                return;
            }
            jSONObject.put(str, obj);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public PresetPropManager() {
        this.superProperties = new PropertyBag();
        this.eventProperties = new PropertyBag();
        this.activeUserProperties = new PropertyBag();
    }

    @Override
    public final String toString() {
        // superProperties is not part of this text.
        return "PresetPropManager(\n\tdisableList: " + disableList + ", \n\teventProperties: " + this.eventProperties + "\n\tactiveUserProperties: " + this.activeUserProperties + "\n)";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
