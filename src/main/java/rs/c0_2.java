package rs;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * The serializer of an enum class, which writes and reads a constant by its index among the
 * values; kotlinx.serialization's EnumSerializer does the work.
 */
public final class c0_2<T extends Enum<T>> implements KSerializer<T> {

    private final EnumSerializer<T> serializer;

    /** The serial name (usually the enum's class name) and the enum's values in order. */
    public c0_2(String serialName, T[] values) {
        this.serializer = new EnumSerializer<>(serialName, values);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
