package z0;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Compose's snapshot mutable state under its R8 name: holds a value; setting one that its policy
 * does not find equivalent to the current one is a change, after which compositions and snapshot
 * flows read the states again.
 */
@SuppressWarnings("rawtypes")
public final class j1_2 implements MutableState {

    /** Counts the changes to all states; compositions and snapshot flows watch it. */
    public static final MutableStateFlow<Long> changes = StateFlowKt.MutableStateFlow(0L);

    private final c3_2 policy;
    private volatile Object value;

    public j1_2(Object value, c3_2 policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (policy.equivalent(this.value, value)) {
            return;
        }
        this.value = value;
        synchronized (changes) {
            changes.setValue(changes.getValue() + 1);
        }
    }
}
