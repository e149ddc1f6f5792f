package interaction;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Compose's MutableInteractionSource: the interactions (PressInteraction) of an element, as a flow
 * for indications to collect. Emitting never waits: past 16 unread ones the oldest are dropped.
 */
public final class InteractionSource {
    public final MutableSharedFlow<Object> interactions =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public void tryEmit(Object interaction) {
        interactions.tryEmit(interaction);
    }
}
