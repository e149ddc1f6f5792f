package z0;

/**
 * Compose's Composer under its R8 name: what composable functions are run with. c0_2 is the one
 * kind.
 */
public interface k_2 {
}
