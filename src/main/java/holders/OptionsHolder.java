package holders;

/**
 * Holds the current options of a task (for the bitmap trim, a trim.TrimOptions); another thread
 * may swap them in between runs.
 */
public final class OptionsHolder {

    public volatile Object value;

    public OptionsHolder(Object value) {
        this.value = value;
    }
}
