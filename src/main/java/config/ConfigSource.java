package config;

/**
 * A source of configuration values; a kind-13 TypedHolder keeps one beside its state store.
 */
public interface ConfigSource {
}
