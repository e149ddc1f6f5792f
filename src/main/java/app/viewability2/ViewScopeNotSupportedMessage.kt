/*
 * Builds, only when invoked, the unsupported-check text naming scope.region through areaName.
 * Every kind value yields the same string.
 */
package app.viewability2

import app.enums.EnumStrings.areaName

class ViewScopeNotSupportedMessage(private val scope: ViewScopeInfo, private val kind: Int) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Check not supported (scope - ${areaName(scope.region)})"
            else -> "Check not supported (scope - ${areaName(scope.region)})"
        }
    }
}
