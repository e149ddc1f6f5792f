package bidding;

import resource.Releasable;

/**
 * A bid and the placement made for it; null once the placement has been released.
 */
public final class BidSession {

    public Releasable placement;
}
