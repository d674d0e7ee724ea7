/*
 * Reads the app's manifest meta-data bundle, fetched once on first use. When no bundle is found,
 * every reader returns null or its default.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Reads the app's manifest meta-data.
 */
internal class ManifestReader(private val context: Context) {
    private val metaData: Bundle? by lazy {
        try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** The value as text; numbers and booleans written in the manifest come back as their text. */
    fun readString(name: String): String? = metaData?.get(name)?.toString()

    fun readNonEmptyString(name: String): String? = readString(name)?.takeIf { it.isNotEmpty() }

    /**
     * Only the exact strings "true" and "false" count, so "TRUE" or "1" gives defaultValue.
     * Numbers and other types also give defaultValue.
     */
    fun readBoolean(name: String, defaultValue: Boolean): Boolean =
        when (val value = metaData?.get(name)) {
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: defaultValue
            else -> defaultValue
        }
}
