package rules;

import versioning.VersionRange;

/**
 * An entry of the built-in network list (FilteredList kind 1) for a network whose SDK this app
 * does not carry: the network's id and the adapter version.
 */
public final class ManufacturerRule {

    public final int networkId;
    public final VersionRange version;

    public ManufacturerRule(int networkId, VersionRange version) {
        this.networkId = networkId;
        this.version = version;
    }
}
