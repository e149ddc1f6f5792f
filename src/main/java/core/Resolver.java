package core;

/**
 * Scores a candidate; a higher score is preferred.
 */
public interface Resolver {

    int score(Object candidate);
}
