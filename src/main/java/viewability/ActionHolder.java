package viewability;

import actions.ActionEvent;

import ads.dispatch.ActionRunnable;
import ads.dispatch.ShowCallbackAdapter;

import androidx.emoji2.text.q_2;

import handlers.ViewabilityActionHandler;

import threading.MainThread;

import views.ActionView;

/**
 * Passes the viewability events of a shown ad's view on, on the main thread (ActionRunnable 9), to
 * the SDK's callback of the ad; an error goes with code 108. Events are dropped while
 * viewabilityCallback is null.
 */
public final class ActionHolder implements ViewabilityActionHandler {

    public ShowCallbackAdapter viewabilityCallback;

    @Override
    public void handleAction(ActionView view, ActionEvent event, q_2 error) {
        MainThread.handler.post(new ActionRunnable(this, event, error, 9));
    }
}
