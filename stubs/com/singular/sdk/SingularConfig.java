// Stand-in for the Singular SDK's SingularConfig (an attribution SDK that cannot be had here): the
// settings Singular is started with. It keeps everything it is given, so that a run or a test can
// read what the app asked for.
package com.singular.sdk;

import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SingularConfig {

    /** Singular allows at most this many global properties; further keys are dropped. */
    public static final int MAX_GLOBAL_PROPERTIES = 5;

    public final String apiKey;
    public final String secret;

    /** The properties sent with every event, in the order they were first set. */
    public final Map<String, String> globalProperties = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Told the device's attribution, or null. */
    public SingularDeviceAttributionHandler attributionHandler;

    /** The intent the app was opened with, whose link Singular resolves; null when none was given. */
    public Intent openIntent;
    /** Told the resolved link, or null. */
    public SingularLinkHandler linkHandler;
    /** How long a short link may take to resolve, in seconds. */
    public long shortLinkResolveTimeoutSec;

    /** Whether the device's OAID (the advertising id of devices without Play services) is collected. */
    public boolean collectOaid;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    /**
     * Sets a property sent with every event. When the key is set already, the value replaces it
     * only if overrideExisting; a new key past the limit is dropped.
     */
    public SingularConfig withGlobalProperty(String key, String value, boolean overrideExisting) {
        synchronized (globalProperties) {
            if (globalProperties.containsKey(key)) {
                if (overrideExisting) {
                    globalProperties.put(key, value);
                }
            } else if (globalProperties.size() < MAX_GLOBAL_PROPERTIES) {
                globalProperties.put(key, value);
            }
        }
        return this;
    }

    public SingularConfig withSingularDeviceAttribution(SingularDeviceAttributionHandler handler) {
        attributionHandler = handler;
        return this;
    }

    /**
     * The link the app was opened with (in the intent's data) goes to handler once resolved;
     * short links get up to timeoutSec seconds.
     */
    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler, long timeoutSec) {
        openIntent = intent;
        linkHandler = handler;
        shortLinkResolveTimeoutSec = timeoutSec;
        return this;
    }

    public SingularConfig withOAIDCollection() {
        collectOaid = true;
        return this;
    }
}
