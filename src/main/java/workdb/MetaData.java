package workdb;

/**
 * A work item's progress row (WorkManager's WorkProgress): the id of the work and its progress
 * data in serialized form.
 */
public final class MetaData {

    public final String workSpecId;
    public final byte[] progress;

    public MetaData(String workSpecId, byte[] progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
