package io.bidmachine

import android.content.Context
import app.velmetro.VelmeTroHelper
import inject.ValueProvider as Supplier
import g7.d_2 as DatabaseConfig
import g7.f_2 as DatabaseHelper
import g7.e_2 as DatabaseHelperFactory

/**
 * Supplies the [BuildInfo] for [context] and creates database helpers with a copy of the
 * given configuration that has both of its options switched on.
 */
class NativeAdComponent(
    val context: Context,
) : Supplier<Any>, DatabaseHelperFactory {

    /**
     * variant is ignored.
     */
    constructor(context: Context, variant: Int) : this(context)

    /**
     * Only name and callback come from payload. noBackup and allowDataLoss are always switched on,
     * whatever the payload says.
     */
    override fun f(payload: DatabaseConfig): DatabaseHelper {
        val config = DatabaseConfig(context, payload.b, payload.c, true, true)

        val plugin = VelmeTroHelper()
        return plugin.f(config)
    }

    override fun get(): Any = BuildInfo.from(context)
}
