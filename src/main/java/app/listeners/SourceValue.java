package app.listeners;

/**
 * A value that SwitchDelegate's kind-0 mapping hands on unchanged.
 */
public interface SourceValue {
}
