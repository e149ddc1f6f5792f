// Stand-in for fastjson2's JSONObject under the R8 name the app calls: the real JSONObject with
// the short-named getters handing on to its own.
package com.alibaba.fastjson2;

import java.util.Map;

import json.JsonFeature;

public class h_2 extends JSONObject {

    /** The reader features the app's parses use: fastjson2's defaults. */
    public static final JsonFeature a_4 = new JsonFeature();

    public h_2(Map map) {
        super(map);
    }

    /** The value of the key as an int; 0 when the key is absent. */
    public int h(String key) {
        return getIntValue(key);
    }

    /** The object under the key, or null when the key is absent. */
    public h_2 l(String key) {
        JSONObject object = getJSONObject(key);
        if (object == null || object instanceof h_2) {
            return (h_2) object;
        }
        return new h_2(object);
    }

    public Object m(String key, Class<?> type) {
        return getObject(key, type);
    }

    /** The value of the key as a string, or null when the key is absent. */
    public String o(String key) {
        return getString(key);
    }
}
