package adapters.gam;

import versioning.VersionRange;

/**
 * An entry of the built-in network list (FilteredList kind 1) for a Google network adapter that
 * this app does not carry: the network's id and the adapter version.
 */
public final class ModelRule {

    public final int networkId;
    public final VersionRange version;

    public ModelRule(int networkId, VersionRange version) {
        this.networkId = networkId;
        this.version = version;
    }
}
