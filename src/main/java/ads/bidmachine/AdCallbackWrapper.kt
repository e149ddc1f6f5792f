/*
 * Base for ad event listeners that forward load failure, click, show failure and expiry to the
 * wrapped AdProcessCallback, passing each argument on unchanged.
 */
package ads.bidmachine

import errors.AdError

import io.bidmachine.AdProcessCallback

import listeners.AdEventListener

abstract class AdCallbackWrapper(
    val callback: AdProcessCallback
) : AdEventListener {

    fun reportLoadFailure(error: AdError) = callback.processLoadFail(error)

    fun reportClicked() = callback.processClicked()

    fun reportShowFailure(error: AdError?) = callback.processShowFail(error)

    fun reportExpired() = callback.processExpired()
}
