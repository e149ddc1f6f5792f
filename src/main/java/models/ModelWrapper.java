package models;

import com.alibaba.fastjson2.JSON;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of named values sent to the game as one JSON object, such as the device attribution
 * Singular reports.
 */
public final class ModelWrapper {

    /** The values by name, in the order they were given. */
    public final Map<String, Object> values;

    /** Copies the values; null gives an empty set. */
    public ModelWrapper(Map<String, Object> values) {
        this.values = values == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The values as a JSON object, e.g. {"network":"Organic","campaign":"summer"}. */
    @Override
    public String toString() {
        return JSON.toJSONString(values);
    }
}
