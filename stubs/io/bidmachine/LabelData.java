// Stand-in for BidMachine's ad label data (an ad SDK that cannot be had here): only passed on here,
// none of its fields is read.
package io.bidmachine;

public final class LabelData {
}
