/*
 * Tests that IlrdHandlerState and IlrdProviderState each expose read-only views of their own
 * mutable flows. assertViews writes the state and checks that the state view shows it. It then
 * emits one record and checks that a collector of the records view receives it.
 */
package com.moloco.sdk.internal.ilrd.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IlrdSuppliersTest {

    /**
     * The state view is read-only and shows the state's latest record; the records view is
     * read-only and hands a collector what the shared flow emits.
     */
    private static void assertViews(StateFlow stateView, MutableStateFlow state, SharedFlow recordsView,
            MutableSharedFlow records) throws InterruptedException {
        // The view is not a MutableStateFlow, so a caller cannot write through it.
        assertFalse(stateView instanceof MutableStateFlow);
        state.setValue("revenue 0.02");
        assertEquals("revenue 0.02", stateView.getValue());

        assertFalse(recordsView instanceof MutableSharedFlow);
        Object received = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            // UNDISPATCHED starts the collector at once on this thread, so it subscribes before
            // the emit below runs. Without a subscriber or replay, an earlier emit could be lost
            // and first would wait forever.
            Deferred first = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> FlowKt.first(recordsView, c));
            // DEFAULT queues the emit on runBlocking's event loop. It runs once the collector has
            // suspended waiting for a value.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, c) -> records.emit("impression 7", c));
            // Suspends runBlocking until first returns the record it collected.
            return first.await(cont);
        });
        assertEquals("impression 7", received);
    }

    @Test
    public void stateViewAndRecordsViewFollowTheirFlows() throws Exception {
        IlrdHandlerState handler = new IlrdHandlerState();
        assertViews(handler.getState(), handler.mutableState, handler.getRecords(), handler.mutableShared);

        IlrdProviderState provider = new IlrdProviderState();
        assertViews(provider.getState(), provider.mutableState, provider.getRecords(), provider.mutableShared);
    }
}
