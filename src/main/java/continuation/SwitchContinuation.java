package continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A step of the remote config task chains, chosen by kind. Kind 2 ends a fetch: it drops what the
 * fetch answered and succeeds with null, as a plain fetch's task does. No other kind is used.
 */
public final class SwitchContinuation implements SuccessContinuation<Object, Object> {

    public final int kind;

    public SwitchContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        if (kind == 2) {
            return Tasks.forResult(null);
        }
        throw new IllegalStateException("No continuation step of kind " + kind);
    }
}
