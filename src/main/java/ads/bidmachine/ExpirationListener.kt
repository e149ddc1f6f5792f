/*
 * Turns an expiration signal into a load failure: when ExpirationHandler reports expiry, the
 * wrapped callback gets a LOAD_TIMEOUT AdError describing a creative loading timeout.
 */
package ads.bidmachine

import errors.AdError

import io.bidmachine.AdProcessCallback
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.ExpirationHandler

class ExpirationListener(adProcessCallback: AdResponseAdProcessCallback) :
    ExpirationHandler.Listener {

    val callback: AdProcessCallback = adProcessCallback

    override fun onExpired() {
        callback.processLoadFail(
            AdError(AdError.LOAD_TIMEOUT, -1, "Creative loading timeout reached")
        )
    }
}
