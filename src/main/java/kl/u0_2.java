package kl;

/**
 * A listener type of the bundled media player's common classes that the shared helper
 * implements; nothing in the program calls through it so far.
 */
public interface u0_2 {
}
