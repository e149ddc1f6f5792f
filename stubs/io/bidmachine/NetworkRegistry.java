// Stand-in for BidMachine's network registry (an ad SDK that cannot be had here): the mediation
// networks the app carries, here GAM, and which of them have been started.
package io.bidmachine;

import android.content.Context;

import app.gam.GamAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mediation.MediationAdapter;
import versioning.VersionRange;

public final class NetworkRegistry {

    /** The registered networks' adapters, by network name. */
    public static final Map<String, MediationAdapter> networks = new ConcurrentHashMap<>();
    /** The names of the networks that have been started. */
    public static final Set<String> initialized = ConcurrentHashMap.newKeySet();

    private NetworkRegistry() {
    }

    /** Registers the networks built into the app, once each. */
    public static void registerCoreNetworks() {
        networks.computeIfAbsent("gam", name -> new GamAdapter(21, new VersionRange(23, 0, 0)));
    }

    /**
     * Starts, on a background thread, each registered network that the app is configured for and
     * that has not started yet; then runs onDone, if given.
     */
    public static void initializeNetworksAsync(Context context, Runnable onDone) {
        Context appContext = context.getApplicationContext();
        ((cq.a) h1_2.U0()).a.execute(() -> {
            for (Map.Entry<String, MediationAdapter> network : networks.entrySet()) {
                MediationAdapter adapter = network.getValue();
                if (!initialized.contains(network.getKey()) && adapter.isConfigured(appContext)) {
                    adapter.initialize(appContext);
                    initialized.add(network.getKey());
                }
            }
            if (onDone != null) {
                onDone.run();
            }
        });
    }
}
