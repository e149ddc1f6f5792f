package serialinternal;

/** The descriptor of a serializable class: its serial name and the names of its elements, in order. */
public class GeneratedSerialDescriptor {

    public final String serialName;
    public final String[] elementNames;

    public GeneratedSerialDescriptor(String serialName, String[] elementNames) {
        this.serialName = serialName;
        this.elementNames = elementNames;
    }
}
