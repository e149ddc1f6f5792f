/*
 * Uses a content provider only as a startup hook: when Android creates the provider, onCreate
 * hands the context to the subclass's preInitialize, and every data method answers null or zero.
 */
package ads.bidmachine

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

abstract class InitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = getContext()
        // With no context, preInitialize is skipped, yet onCreate still returns true to report the
        // provider as loaded.
        if (context != null) {
            preInitialize(context)
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    override fun getType(uri: Uri): String? = null

    abstract fun preInitialize(context: Context)
}
