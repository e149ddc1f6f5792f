// Stand-in for the Moloco SDK's bid token listener (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** Hears the bid token, or why there is none (a non-null error type). */
public interface MolocoBidTokenListener {

    void onBidTokenResult(String bidToken, MolocoAdError.ErrorType errorType);
}
