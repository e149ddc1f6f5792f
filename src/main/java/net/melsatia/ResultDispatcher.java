/*
 * Implements three notify methods that wrap the action in a DeferredMessage and hand it to Relay,
 * taking a tagged route when the first argument is non-null. Each method and branch uses its own
 * kind number, 0 to 5, so a message records which path created it.
 */
package net.melsatia;

import kotlin.jvm.functions.Function0;

import relay.Logger;

import relay.Relay;

public final class ResultDispatcher implements Logger {

    @Override
    public final void notifyPrimary(Object value, Function0 action) {
        // Example: notifyPrimary(null, a) sends DeferredMessage(4, a) untagged; a non-null value
        // sends kind 5 tagged with that value.
        if (value == null) {
            Relay.relayPrimary(new DeferredMessage(4, action));
        } else {
            Relay.relayPrimaryTagged(value, new DeferredMessage(5, action));
        }
    }

    @Override
    public final void notifyDefault(Object result, Function0 action) {
        if (result == null) {
            Relay.relayDefault(new DeferredMessage(0, action));
        } else {
            Relay.relayDefaultTagged(result, new DeferredMessage(1, action));
        }
    }

    @Override
    public final void notifyAlternate(Object value, Function0 action) {
        // Unlike the other two methods, this one calls the Relay listener directly rather than a
        // Relay helper.
        if (value == null) {
            DeferredMessage message = new DeferredMessage(2, action);
            Relay.listener.emitDeferred(message);
        } else {
            DeferredMessage message = new DeferredMessage(3, action);
            Relay.listener.emitTagged(value, message);
        }
    }
}
