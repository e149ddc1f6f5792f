package flow;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow collector that checks where emissions come from (kotlinx.coroutines' SafeCollector, whose
 * context field Kotlin code outside that library cannot read): an emission must run in the
 * coroutine context the collector collects in.
 */
public class CheckedCollector {

    /** The context of the coroutine that collects. */
    public final CoroutineContext collectContext;

    public CheckedCollector(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }
}
