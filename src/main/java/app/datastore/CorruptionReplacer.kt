/*
 * Hands a DataStore CorruptionException to the stored Invokable and returns whatever the Invokable
 * produces as the result of the corruption callback.
 */
package app.datastore

import androidx.datastore.core.CorruptionException

import functions.Invokable
import storage.CorruptionCallback

class CorruptionReplacer() : CorruptionCallback {
    var produceNewData: Invokable? = null

    constructor(produceNewData: Invokable) : this() {
        this.produceNewData = produceNewData
    }

    override fun onCorruption(ex: CorruptionException): Any? {
        return produceNewData!!.invoke(ex)
    }
}
