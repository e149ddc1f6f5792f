/*
 * Adapts the Moloco bid-token listener to mediation signal callbacks, sending either the token or
 * a failure built from the error type.
 */
package app.moloco.adapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener

/**
 * Forwards the Moloco bid token, or its error, to the signal callbacks.
 */
class BidTokenAdapter(val callbacks: SignalCallbacks) : MolocoBidTokenListener {
    override fun onBidTokenResult(bidToken: String, type: MolocoAdError.ErrorType?) {
        // A non-null error type wins, and the token is then ignored.
        if (type != null) {
            this.callbacks.onFailure(AdError(type.errorCode, type.description, "com.moloco.sdk"))
        } else {
            this.callbacks.onSuccess(bidToken)
        }
    }
}
