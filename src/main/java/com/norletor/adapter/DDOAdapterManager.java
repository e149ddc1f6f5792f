package com.norletor.adapter;

import app.firebase.FirebaseRemoteConfigBase;

import java.util.concurrent.ConcurrentHashMap;

import pay.google.PayChannel;

/**
 * The registry of adapters, keyed by name such as "ddo_ad".
 */
public final class DDOAdapterManager {

    public final ConcurrentHashMap<String, DDOAdapter> adapters = new ConcurrentHashMap<>();

    /**
     * The "ddo_firebase" adapter, cached here by the code that looks it up; null until a lookup
     * finds it.
     */
    public FirebaseRemoteConfigBase firebaseAdapter;

    /**
     * Registers the adapter under the name, replacing any adapter registered there before.
     */
    public void addAdapters(String name, DDOAdapter adapter) {
        adapters.put(name, adapter);
    }

    /**
     * The adapter registered under the name, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(String name) {
        return (T) adapters.get(name);
    }

    /**
     * The store pay channel: Google Play's ("ddo_google_pay"), else RuStore's
     * ("ddo_ru_store_pay"), or null when neither is registered.
     */
    public PayChannel getPayChannel() {
        DDOAdapter channel = adapters.get("ddo_google_pay");
        if (channel == null) {
            channel = adapters.get("ddo_ru_store_pay");
        }
        return (PayChannel) channel;
    }
}
