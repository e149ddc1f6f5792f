/*
 * Turns a JSON string into a ResourceHolder that carries a list of AdData entries, and offers two
 * random chance checks. parse first reads a boolean flag on the top-level object. Only when that
 * flag is true does it read a nested object: a required description, an optional scroll value and
 * a required array of items. Each item becomes an AdData whose fields are set only when their keys
 * are present. A false flag or any JSONException yields null. Each roll method draws from a fresh
 * Random and compares the draw with a threshold the caller gives.
 */
package ads.config;

import com.moloco.sdk.internal.publisher.j0_2;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.color.ResourceHolder;

public abstract class ConfigUtils {
    public static final String[] VALUES;

    static {
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        VALUES = new String[]{};
    }

    /**
     * Returns null both when the flag is false and when parsing fails, so callers cannot tell
     * these two cases apart.
     */
    public static ResourceHolder parse(String content) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject json = new JSONObject(content);
            // getBoolean throws if the key is missing or not a boolean, which goes to the catch
            // and returns null.
            if (json.getBoolean(j0_2.n(new byte[]{}, new byte[]{}))) {
                ResourceHolder resourceHolder = new ResourceHolder(11, 0);
                JSONObject data = json.getJSONObject(j0_2.n(new byte[]{}, new byte[]{}));
                // This key is required, so a missing value aborts the whole parse.
                resourceHolder.tagDescription = data.getString(j0_2.n(new byte[]{}, new byte[]{}));
                if (data.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                    // When this key is absent, scroll keeps whatever value the constructor gave
                    // it.
                    resourceHolder.scroll = data.getInt(j0_2.n(new byte[]{}, new byte[]{}));
                }
                // An empty array still returns a holder, with an empty resource list.
                JSONArray items = data.getJSONArray(j0_2.n(new byte[]{}, new byte[]{}));
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    AdData adData = new AdData();
                    // Missing keys leave the AdData field at its default instead of failing.
                    if (item.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                        adData.title = item.getString(j0_2.n(new byte[]{}, new byte[]{}));
                    }
                    if (item.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                        adData.description = item.getString(j0_2.n(new byte[]{}, new byte[]{}));
                    }
                    if (item.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                        adData.imageUrl = item.getString(j0_2.n(new byte[]{}, new byte[]{}));
                    }
                    if (item.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                        adData.link = item.getString(j0_2.n(new byte[]{}, new byte[]{}));
                    }
                    if (item.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                        // A value that cannot be read as an int throws and discards every item
                        // already parsed.
                        adData.type = item.getInt(j0_2.n(new byte[]{}, new byte[]{}));
                    }
                    if (item.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                        adData.weight = item.getInt(j0_2.n(new byte[]{}, new byte[]{}));
                    }
                    if (item.has(j0_2.n(new byte[]{}, new byte[]{}))) {
                        adData.priority = item.getInt(j0_2.n(new byte[]{}, new byte[]{}));
                    }
                    arrayList.add(adData);
                }
                resourceHolder.resources = arrayList;
                return resourceHolder;
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * nextInt(100) yields 0 to 99, so a chance of 25 succeeds for 25 of the 100 values; a chance
     * of 0 or less never succeeds, and 100 or more always does.
     */
    public static boolean rollPercent(int chance) {
        Random random = new Random();
        int nextInt = random.nextInt(100);
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        return nextInt < chance;
    }

    /**
     * nextInt(10) yields 0 to 9, so a chance of 3 gives roughly 30 percent; a chance of 10 or more
     * is always true.
     */
    public static boolean rollTenth(int chance) {
        Random random = new Random();
        int nextInt = random.nextInt(10);
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        return nextInt < chance;
    }
}
