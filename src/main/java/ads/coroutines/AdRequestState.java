/*
 * Callback dispatcher that also holds a fixed OverlayState: the listener, scope and executor go to
 * the base class, and getRequest returns the stored state.
 */
package ads.coroutines;

import app.overlay.OverlayState;

import callback.AdCallback;
import dispatch.CallbackDispatcher;
import execution.TaskExecutor;
import kotlinx.coroutines.CoroutineScope;

public final class AdRequestState extends CallbackDispatcher {
    public final OverlayState request;

    public AdRequestState(AdCallback adShowListener, OverlayState request, CoroutineScope scope, TaskExecutor executor) {
        super(adShowListener, scope, executor);
        this.request = request;
    }

    @Override
    public final OverlayState getRequest() {
        return request;
    }
}
