// Stand-in for a source of bid tokens of the Moloco SDK's bid token package (an ad SDK that cannot
// be had here). No method of it is called here.
package com.moloco.sdk.internal.services.bidtoken;

public interface BidTokenSource {
}
