package encoding;

/**
 * How an event's payload is encoded, by name (e.g. "proto", "json").
 */
public final class Encoding {

    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
