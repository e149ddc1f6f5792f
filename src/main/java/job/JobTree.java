package job;

import kotlinx.coroutines.Job;

/** How kotlinx.coroutines' jobs hang together: each job's tie to its parent job. */
public final class JobTree {

    /** Reads a job's tie to its parent. */
    public static final ParentHandles parentHandles = new ParentHandles();

    private JobTree() {
    }

    /** Reads the ties of jobs to their parents. */
    public static final class ParentHandles {

        private ParentHandles() {
        }

        /** The tie of the job to its parent job; null for a job without a parent or an object that is no job. */
        public ParentHandle get(Object job) {
            Job parent = job instanceof Job ? ((Job) job).getParent() : null;
            return parent == null ? null : new ParentHandle(parent);
        }
    }
}
