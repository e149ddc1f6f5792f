package json;

import com.alibaba.fastjson2.JSONReader;

/**
 * The fastjson2 reader features that a parse into one of the app's objects uses.
 */
public final class JsonFeature {

    public final JSONReader.Feature[] features;

    public JsonFeature(JSONReader.Feature... features) {
        this.features = features;
    }
}
