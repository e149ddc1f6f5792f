package app.callbacks3

import kotlinx.coroutines.CoroutineScope as OwnerScope

/** Suspend block that runs [owner] with the scope it is invoked with. */
internal fun ownerSuspend(owner: SuspendOwner): suspend (OwnerScope) -> Any? = { scope ->
    SuspendOwner.runWithScope(owner, scope)
}
