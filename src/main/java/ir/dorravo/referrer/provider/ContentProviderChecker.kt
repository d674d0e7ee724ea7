package ir.dorravo.referrer.provider

import android.content.Context

/**
 * Checks if a content provider with given authority is available in the device
 */
internal fun isContentProviderAvailable(context: Context, authority: String): Boolean {
    // Any exception from the package manager counts as "not available" instead of being thrown.
    return try {
        context.packageManager.resolveContentProvider(authority, 0) != null
    } catch (e: Exception) {
        false
    }
}
