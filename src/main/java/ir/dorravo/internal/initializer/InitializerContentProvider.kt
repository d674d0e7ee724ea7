/*
 * Subclasses do their setup in initialize, which runs when Android creates the provider at app
 * start. The provider exposes no data: every query, insert, update, delete and type lookup returns
 * null or zero.
 */
package ir.dorravo.internal.initializer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Content provider that calls [initialize] with the app's context when it is created.
 * All data operations do nothing.
 */
internal abstract class InitializerContentProvider : ContentProvider() {
    abstract fun initialize(context: Context)

    override fun onCreate(): Boolean {
        // If the context is null, initialize is skipped, but true is still returned, so the
        // provider counts as loaded.
        context?.let { initialize(it) }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
