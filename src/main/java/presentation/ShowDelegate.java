package presentation;

import errors.AdError2;

/**
 * Where the events of a shown ad end up: the part of the mediation that processes them.
 */
public interface ShowDelegate {

    void processShown();

    void processShowFail(AdError2 error);

    void processImpression();

    void processClicked();

    void processRewarded();

    void processClosed();
}
