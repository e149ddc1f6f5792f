package records;

/**
 * A record's data could not be parsed.
 */
public final class RecordParseException extends Exception {

    public RecordParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
