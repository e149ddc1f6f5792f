/*
 * Each constant's index selects one AdProcessCallback method. Because the enum is also a function
 * type, a constant can be passed where a one-argument function is expected; invoke casts its
 * argument and dispatches.
 */
package io.bidmachine

/**
 * Forwards one ad process event, chosen by [index], to an [AdProcessCallback].
 */
enum class CallbackNotifier(
    val index: Int
) : (Any?) -> Any? {

    ClickVerified(0),
    Closed(1),
    Destroy(2),
    Expired(3),
    FillAd(4),
    Finished(5),
    LoadSuccess(6),
    Shown(7);

    /**
     * Index 7, and any index not listed, calls processShown.
     */
    fun dispatch(callback: AdProcessCallback) {
        when (index) {
            0 -> callback.processClickVerified()
            1 -> callback.processClosed()
            2 -> callback.processDestroy()
            3 -> callback.processExpired()
            4 -> callback.processFillAd()
            5 -> callback.processFinished()
            6 -> callback.processLoadSuccess()
            else -> callback.processShown()
        }
    }

    override fun invoke(o: Any?): Any? {
        dispatch(o as AdProcessCallback)
        return Unit
    }
}
