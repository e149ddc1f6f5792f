// Stand-in for BidMachine's tracked event types (an ad SDK that cannot be had here); only the ones
// used here.
package io.bidmachine;

public enum TrackEventType {
    /** The load of a waterfall ad unit has started. */
    AdUnitLoadStart
}
