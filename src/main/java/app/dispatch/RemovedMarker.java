/*
 * Immutable holder for a linked-list node whose toString prints it as Removed[node].
 */
package app.dispatch;

public final class RemovedMarker {
	public final kotlinx.coroutines.internal.LockFreeLinkedListNode value;

	public RemovedMarker(kotlinx.coroutines.internal.LockFreeLinkedListNode value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "Removed[" + value + "]";
	}
}
