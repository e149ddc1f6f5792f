package flows;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The flow of two flows combined (kotlinx.coroutines' combine): once both have given a value, each
 * new value of either gives transform(latest of first, latest of second).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CombinedFlow implements Flow<Object> {

    private final Flow<Object> combined;

    /**
     * @param transform a suspending function of the two latest values (its third argument is the
     *     continuation)
     */
    public CombinedFlow(Flow first, Flow second, Function3 transform) {
        this.combined = FlowKt.combine(first, second, transform);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return combined.collect(collector, continuation);
    }
}
