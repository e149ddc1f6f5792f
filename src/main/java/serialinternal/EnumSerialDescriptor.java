package serialinternal;

/** The descriptor of an enum class; its elements are the enum's constants, by name. */
public final class EnumSerialDescriptor extends GeneratedSerialDescriptor {

    public EnumSerialDescriptor(String serialName, String[] elementNames) {
        super(serialName, elementNames);
    }
}
