package logging;

/** An event an ad reports for the log, with its name and a message. */
public final class LogEvent {

    public final String name;
    public final String message;

    public LogEvent(String name, String message) {
        this.name = name;
        this.message = message;
    }

    @Override
    public String toString() {
        return name + ": " + message;
    }
}
