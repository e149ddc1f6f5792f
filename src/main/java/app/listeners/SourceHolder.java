package app.listeners;

/**
 * The owner of SwitchDelegate's kind-0 value mapping, which hands a SourceValue on unchanged.
 */
public interface SourceHolder {
}
