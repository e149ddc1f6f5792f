package io.bidmachine

import android.content.Context
import app.velmetro.VelmeTroHelper
import app.core.ServiceStub
import inject.Supplier
import storage.DatabaseConfig
import storage.DatabaseHelper
import storage.DatabaseHelperFactory

/**
 * Supplies the [BuildInfo] for [context] and creates database helpers with a copy of the
 * given configuration that has both of its options switched on.
 */
class NativeAdComponent(
    val context: Context,
) : Supplier, DatabaseHelperFactory {

    /**
     * variant is ignored.
     */
    constructor(context: Context, variant: Int) : this(context)

    /**
     * Only name and callback come from payload. noBackup and allowDataLoss are always switched on,
     * whatever the payload says.
     */
    override fun create(payload: DatabaseConfig): DatabaseHelper {
        val builder = ServiceStub.configFor(context)
        builder.name = payload.name
        builder.callback = payload.callback
        builder.noBackup = true
        builder.allowDataLoss = true

        val plugin = VelmeTroHelper()
        return plugin.create(builder.build())
    }

    override fun get(): Any = BuildInfo.from(context)
}
