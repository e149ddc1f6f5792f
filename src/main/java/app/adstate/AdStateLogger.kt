/*
 * Logs each event's name through the logger of the state it was given.
 */
package app.adstate

import app.enums.EnumStrings.adEventName
import diagnostics.logDebug

class AdStateLogger(private val state: AdState) : AdStateObserver {

    override fun onEvent(source: AdState, event: Int) {
        state.logger.logDebug("Event: ${adEventName(event)}", false)
    }
}
