/*
 * Supplies false on every call, whatever kind it was built with.
 */
package app.functional

class FalseSupplier(private val kind: Int) : () -> Boolean {

    override fun invoke(): Boolean = when (kind) {
        else -> false
    }

    companion object {
        val FALSE = FalseSupplier(0)
    }
}
