package app.adstate

import app.enums.EnumStrings.eventName
import diagnostics.logDebug

class AdStateLogger(private val state: AdState) : AdStateObserver {

    override fun onEvent(source: AdState, event: Int) {
        // Uses the owning state's logger and ignores source.
        state.logger.logDebug("Event: ${eventName(event)}", false)
    }
}
