package app.mediacache;

import java.util.List;

/**
 * How a media file cache is cleaned: whether cleanup runs at all, and the eviction policies, one
 * of which is picked by the disk's usage ratio.
 */
public final class CleanupConfig {

    public final Settings settings;
    public final List<EvictionPolicy> policies;

    public CleanupConfig(Settings settings, List<EvictionPolicy> policies) {
        this.settings = settings;
        this.policies = policies;
    }

    /** The cleanup switch. */
    public static final class Settings {

        public final boolean enabled;

        public Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
