package descriptorkind;

/** The structure kinds of kotlinx.serialization descriptors, under the app's name. */
public final class StructureKind {

    /** The kind of a Kotlin object (a singleton, such as an enum constant's own descriptor). */
    public static final kotlinx.serialization.descriptors.StructureKind OBJECT =
            kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE;

    private StructureKind() {
    }
}
