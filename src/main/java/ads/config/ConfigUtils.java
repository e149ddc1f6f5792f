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
     * Reads the ad config: {"success": true, "data": {"tagDescription": ..., "scroll": n,
     * "resources": [ads]}}, each ad {"title", "description", "imageUrl", "link", "type", "weight",
     * "priority"}; scroll and the ads' keys are optional. Gives a ResourceHolder of kind 11 with
     * the ads as AdData in its resources; null when success is false or the JSON is not of this form.
     */
    public static ResourceHolder parse(String content) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject json = new JSONObject(content);
            if (json.getBoolean("success")) {
                ResourceHolder resourceHolder = new ResourceHolder(11, 0);
                JSONObject data = json.getJSONObject("data");
                resourceHolder.tagDescription = data.getString("tagDescription");
                if (data.has("scroll")) {
                    resourceHolder.scroll = data.getInt("scroll");
                }
                JSONArray items = data.getJSONArray("resources");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    AdData adData = new AdData();
                    if (item.has("title")) {
                        adData.title = item.getString("title");
                    }
                    if (item.has("description")) {
                        adData.description = item.getString("description");
                    }
                    if (item.has("imageUrl")) {
                        adData.imageUrl = item.getString("imageUrl");
                    }
                    if (item.has("link")) {
                        adData.link = item.getString("link");
                    }
                    if (item.has("type")) {
                        adData.type = item.getInt("type");
                    }
                    if (item.has("weight")) {
                        adData.weight = item.getInt("weight");
                    }
                    if (item.has("priority")) {
                        adData.priority = item.getInt("priority");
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

    public static boolean rollPercent(int chance) {
        Random random = new Random();
        int nextInt = random.nextInt(100);
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        return nextInt <= chance;
    }

    public static boolean rollTenth(int chance) {
        Random random = new Random();
        int nextInt = random.nextInt(10);
        j0_2.n(new byte[]{}, new byte[]{});
        j0_2.n(new byte[]{}, new byte[]{});
        return nextInt <= chance;
    }
}
