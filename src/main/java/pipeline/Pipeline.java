package pipeline;

/**
 * Marks a unit of work that a scheduler runs and reports the result of.
 */
public interface Pipeline {
}
