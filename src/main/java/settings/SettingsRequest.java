package settings;

import common.InstallIdProvider;

/**
 * What the crash reporter sends when it asks for its settings: the app and device facts that go
 * into the request headers and query.
 */
public final class SettingsRequest {

    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    public final InstallIdProvider installIdProvider;
    /** Firebase instance id of the build; may be null or empty. */
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    /** How the app was installed (delivery mechanism id). */
    public final int source;

    public SettingsRequest(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            InstallIdProvider installIdProvider, String instanceId, String displayVersion, String buildVersion,
            int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installIdProvider = installIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
