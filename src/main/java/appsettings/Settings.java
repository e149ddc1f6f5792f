package appsettings;

/**
 * The crash reporter's settings as this copy of it names them; the values themselves are those
 * of {@link eh.b}: until when they hold, the session limits, what is collected and how fast
 * on-demand reports may go.
 */
public final class Settings {

    public final eh.b values;

    public Settings(eh.b values) {
        this.values = values;
    }
}
