package records;

/**
 * One typed record of a list of records: its type and its data.
 */
public final class Record {

    public final int type;
    public final byte[] data;

    public Record(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
