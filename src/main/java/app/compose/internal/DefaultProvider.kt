/*
 * Supplies null for kind 0 and DefaultValue.INSTANCE for any other kind, as a zero-argument
 * provider; the companion holds one shared instance of each.
 */
package app.compose.internal

import kotlin.jvm.internal.Lambda

class DefaultProvider : Lambda<Any?>, Function0<Any?> {
    @JvmField val kind: Int

    constructor(kind: Int) : super(0) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> null
            else -> DefaultValue.INSTANCE
        }
    }

    companion object {
        @JvmField val NullProvider = DefaultProvider(0)
        @JvmField val EmptyProvider = DefaultProvider(1)
    }
}
