package transport;

/**
 * Where stored events go: the backend by name, its extras (null for none) and the priority they
 * are sent at. The event store keeps one transport_contexts row for each.
 */
public final class TransportContext {

    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
