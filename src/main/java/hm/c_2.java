package hm;

/**
 * Estimates the bandwidth the player's downloads get, for adaptive track selections to choose a
 * quality by.
 */
public interface c_2 {
}
