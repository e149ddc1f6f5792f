/*
 * Turns a Moloco initialization status into the Google Mobile Ads initialization callback. On
 * success, it first passes an age-restriction flag derived from the global request configuration
 * to the adapter utilities, then reports success. Any other status is reported as a failure.
 */
package app.moloco.adapter

import com.google.ads.mediation.moloco.MolocoAdapterUtils
import com.google.ads.mediation.moloco.MolocoMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener

/**
 * Reports the Moloco SDK initialization result to the Google Mobile Ads SDK.
 */
class InitializationAdapter(
    val adapter: MolocoMediationAdapter,
    val callback: InitializationCompleteCallback,
) : MolocoInitializationListener {

    override fun onMolocoInitializationStatus(status: MolocoInitStatus) {
        val initialization = status.initialization
        val success = Initialization.SUCCESS
        val completeCallback = this.callback
        if (initialization == success) {
            // Age restricted when child-directed or under-age treatment is requested
            MolocoAdapterUtils.setMolocoIsAgeRestricted(
                MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == 1 ||
                        MobileAds.getRequestConfiguration().tagForUnderAgeOfConsent == 1,
            )
            // Success is reported only after the flag has been set.
            completeCallback.onInitializationSucceeded()
        } else {
            // A status description of "timeout" yields "Moloco SDK failed to initialize:
            // timeout.".
            completeCallback.onInitializationFailed(
                "Moloco SDK failed to initialize: ${status.description}.",
            )
        }
    }
}
