package handlers;

import actions.ActionEvent;

import androidx.emoji2.text.q_2;

import views.ActionView;

/**
 * Hears the viewability events of an ad view; error is null unless tracking failed.
 */
public interface ViewabilityActionHandler {

    void handleAction(ActionView view, ActionEvent event, q_2 error);
}
