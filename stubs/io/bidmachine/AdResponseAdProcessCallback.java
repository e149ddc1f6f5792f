// Stand-in for BidMachine's AdResponseAdProcessCallback (an ad SDK that cannot be had here): the
// process callback of an ad that came from an ad response.
package io.bidmachine;

public interface AdResponseAdProcessCallback extends AdProcessCallback {
}
