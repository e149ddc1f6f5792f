package z0;

/**
 * Compose's Composer (R8 name k_2): what composable functions are run with. ComposerImpl is the one
 * kind.
 */
public interface Composer {
}
