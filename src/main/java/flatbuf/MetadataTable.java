package flatbuf;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The root table of an emoji font's metadata: field 6 is the list of emoji items, each a table
 * whose field 4 is its codepoint id and field 16 the vector of codepoints that make it.
 */
public final class MetadataTable extends BufferTable {

    /** The metadata whose buffer starts at buffer's position (FlatBuffers are little-endian). */
    public MetadataTable(ByteBuffer buffer) {
        super(buffer, rootPosition(buffer.order(ByteOrder.LITTLE_ENDIAN)));
    }

    private static int rootPosition(ByteBuffer buffer) {
        return buffer.position() + buffer.getInt(buffer.position());
    }

    /** The item at index in the list (field 6), a vector of offsets to the items' tables. */
    public BufferTable item(int index) {
        int element = vector(6) + index * 4;
        return new BufferTable(buffer, element + buffer.getInt(element));
    }
}
