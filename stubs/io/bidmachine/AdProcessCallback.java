// Stand-in for BidMachine's AdProcessCallback (an ad SDK that cannot be had here): where an ad's
// network events end up, one method per event.
package io.bidmachine;

import actions.ActionEvent;

import errors.AdError;

public interface AdProcessCallback {

    void processLoadSuccess();

    void processLoadFail(AdError error);

    void processFillAd();

    void processShown();

    /** The show failed; error may be null. */
    void processShowFail(AdError error);

    void processClicked();

    void processClickVerified();

    void processFinished();

    void processClosed();

    void processExpired();

    void processDestroy();

    /** A viewability event of the network's; error is null when the event carries none. */
    void onNetworkViewabilityEvent(ActionEvent event, AdError error);
}
