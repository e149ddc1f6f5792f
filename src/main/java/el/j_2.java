package el;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * BidMachine's coroutine scope (under its R8 name): background work on the IO dispatcher, where a
 * failed job leaves the others running.
 */
public final class j_2 {

    public static final CoroutineScope a =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private j_2() {
    }
}
