package flatbuf;

import java.nio.ByteBuffer;

/**
 * A table in a FlatBuffers buffer (the format of an emoji font's metadata): buffer holds it, and
 * position is where the table starts. Its fields are found through its vtable, by their vtable
 * offsets (4 for the first field, 6 for the second, ...).
 */
public class BufferTable {

    public final ByteBuffer buffer;
    public final int position;

    public BufferTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Where the field is, relative to position, or 0 when the table leaves it out. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** Where the first element of a vector field is in the buffer; its elements follow. */
    public int vector(int vtableOffset) {
        int field = position + offset(vtableOffset);
        return field + buffer.getInt(field) + 4;
    }

    /** How many elements a vector field has; 0 when the table leaves it out. */
    public int vectorLength(int vtableOffset) {
        int offset = offset(vtableOffset);
        if (offset == 0) {
            return 0;
        }
        int field = position + offset;
        return buffer.getInt(field + buffer.getInt(field));
    }
}
