package views;

import android.content.Context;
import android.widget.FrameLayout;

import actions.ActionEvent;

import ads.dispatch.ActionRunnable;

import androidx.emoji2.text.q_2;

import handlers.ViewabilityActionHandler;

import threading.MainThread;

/**
 * The view of a shown ad whose network reports viewability events; actionListener hears them on
 * the main thread (ActionRunnable 10), and an event is dropped while it is null.
 */
public class ActionView extends FrameLayout {

    public ViewabilityActionHandler actionListener;

    public ActionView(Context context) {
        super(context);
    }

    /** Reports event (with error when tracking failed) to the listener, on the main thread. */
    public void reportAction(ActionEvent event, q_2 error) {
        MainThread.handler.post(new ActionRunnable(this, event, error, 10));
    }
}
