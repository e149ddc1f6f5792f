package adapter;

import com.norletor.adapter.DDOAdapter;

import org.json.JSONObject;

/**
 * Base of the adapters of analytics SDKs that take named events, such as CyreLio's tracker.
 */
public abstract class SdkAdapter extends DDOAdapter {

    /**
     * Sends the event named eventName; properties is null for an event without any.
     */
    public abstract void track(String eventName, JSONObject properties);
}
