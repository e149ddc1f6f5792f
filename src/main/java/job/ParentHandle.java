package job;

import kotlinx.coroutines.Job;

/** A job's tie to its parent job. */
public final class ParentHandle {

    /** The parent job. */
    public final Job parent;

    public ParentHandle(Job parent) {
        this.parent = parent;
    }
}
