package app.dispatch;

/**
 * Holds one ListNode, which toString prints inside "Removed[...]".
 */
public final class RemovedMarker {
	public final ListNode value;

	public RemovedMarker(ListNode value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "Removed[" + value + "]";
	}
}
