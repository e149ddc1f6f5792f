package pipeline;

import workdb.TaskId;

/**
 * Told when a piece of work has run: its id and whether it must be run again.
 */
public interface ExecutionListener {

    void onResult(TaskId id, boolean needsReschedule);
}
