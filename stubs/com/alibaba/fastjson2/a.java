// Stand-in for fastjson2's JSON entry point under the R8 name the app calls; each method hands on
// to the real com.alibaba.fastjson2.JSON.
package com.alibaba.fastjson2;

public final class a {

    /** Parses text into an object of the given class; blank text gives null. */
    public static Object b(Class<?> type, String text) {
        return JSON.parseObject(text, type, h_2.a_4.features);
    }

    /** Parses text into a JSON object; null or blank text gives null. */
    public static h_2 c(String text) {
        JSONObject object = JSON.parseObject(text);
        return object == null ? null : new h_2(object);
    }

    /** The object as JSON text; y_2 lists no features, so the defaults hold. */
    public static String d(Object object, y_2... features) {
        return JSON.toJSONString(object);
    }

    public static String e(Object object) {
        return JSON.toJSONString(object);
    }
}
