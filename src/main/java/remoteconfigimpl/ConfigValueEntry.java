package remoteconfigimpl;

/**
 * A remote config value and where it came from: 2 the server (active values), 1 the defaults,
 * 0 neither (a static empty value).
 */
public final class ConfigValueEntry {

    public final String value;
    public final int source;

    public ConfigValueEntry(String value, int source) {
        this.value = value;
        this.source = source;
    }
}
