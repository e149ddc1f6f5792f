// Stand-in for the impression-level revenue data (ILRD) provider state of the Moloco SDK (an ad SDK
// that cannot be had here).
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The ILRD provider's flows: a state (the latest revenue record, null until one comes) and a shared
 * flow of the records as they come. Readers get read-only views of them, each made once.
 */
public final class IlrdProviderState {

    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public final MutableSharedFlow mutableShared =
            SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private final Lazy stateView = LazyKt.lazy(new IlrdProviderSupplier(this, 0));
    private final Lazy recordsView = LazyKt.lazy(new IlrdProviderSupplier(this, 1));

    /** The latest record, read-only. */
    public StateFlow getState() {
        return (StateFlow) stateView.getValue();
    }

    /** The records as they come, read-only. */
    public SharedFlow getRecords() {
        return (SharedFlow) recordsView.getValue();
    }
}
