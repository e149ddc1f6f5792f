package workdb;

/**
 * Names one run of a piece of work: the work's id and its generation.
 */
public final class TaskId {

    public final String workId;
    public final int generation;

    public TaskId(String workId, int generation) {
        this.workId = workId;
        this.generation = generation;
    }

    @Override
    public String toString() {
        return "TaskId(" + workId + ", " + generation + ")";
    }
}
