// Stand-in for BidMachine's NetworkAdUnit (an ad SDK that cannot be had here): the network's ad
// unit a network adapter is asked to load; only passed on here.
package io.bidmachine;

public interface NetworkAdUnit {
}
