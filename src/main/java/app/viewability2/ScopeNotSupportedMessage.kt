/*
 * Builds, only when invoked, the unsupported-check text naming scope.scope through viewScopeName.
 * Every kind value yields the same string.
 */
package app.viewability2

import app.enums.EnumStrings.viewScopeName

class ScopeNotSupportedMessage(private val scope: ViewInfo, private val kind: Int) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Check not supported (scope - ${viewScopeName(scope.scope)})"
            else -> "Check not supported (scope - ${viewScopeName(scope.scope)})"
        }
    }
}
