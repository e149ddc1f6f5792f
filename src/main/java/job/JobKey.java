package job;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

/** The key a coroutine context holds its job under (kotlinx.coroutines' Job.Key). */
public final class JobKey {

    public static final CoroutineContext.Key<Job> INSTANCE = Job.Key;

    private JobKey() {
    }
}
