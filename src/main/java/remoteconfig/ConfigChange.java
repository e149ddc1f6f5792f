package remoteconfig;

import java.util.Set;

/**
 * A realtime update of remote config: the keys whose values changed on the server.
 */
public final class ConfigChange {

    public final Set<String> updatedKeys;

    public ConfigChange(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
