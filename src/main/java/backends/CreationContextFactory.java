package backends;

/**
 * Makes the contexts the transport backends of a {@link BackendRegistry} are created with.
 */
public final class CreationContextFactory {
}
