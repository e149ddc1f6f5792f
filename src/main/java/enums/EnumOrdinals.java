package enums;

/** Enum ordinals for switch mappings. */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
