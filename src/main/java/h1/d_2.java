package h1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Keeps, by key, the providers of the values a composition saves with the screen's state
 * (Compose's SaveableStateRegistry).
 */
public final class d_2 {

    /** The providers registered under each key, in order. */
    public final Map<String, List<Function0<?>>> providers = new HashMap<>();

    /** Registers provider under key; running the entry returned unregisters it. */
    public synchronized Runnable a(String key, Function0<?> provider) {
        List<Function0<?>> list = providers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            providers.put(key, list);
        }
        list.add(provider);
        return () -> {
            synchronized (this) {
                List<Function0<?>> current = providers.get(key);
                if (current != null && current.remove(provider) && current.isEmpty()) {
                    providers.remove(key);
                }
            }
        };
    }
}
