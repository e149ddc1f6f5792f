package flows;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ActiveState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IdleState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The values of a flow, each mapped as it comes (kotlinx.coroutines' map); kind picks the
 * mapping. Kind 7, the only one made, maps the seconds left of a countdown to its state:
 * IdleState at 0, otherwise an ActiveState with the seconds.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowMapper implements Flow<Object> {

    private final Flow source;

    public FlowMapper(Flow source, int kind) {
        if (kind != 7) {
            throw new IllegalArgumentException("Unknown mapping kind " + kind);
        }
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return source.collect((FlowCollector) (value, next) -> collector.emit(map(value), next), continuation);
    }

    private Object map(Object value) {
        int secondsLeft = (Integer) value;
        return secondsLeft == 0 ? IdleState.INSTANCE : new ActiveState(secondsLeft);
    }
}
