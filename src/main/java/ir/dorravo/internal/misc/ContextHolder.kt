/*
 * Wraps an Android Context so that a Provider can hand it out.
 */
package ir.dorravo.internal.misc

import android.content.Context

internal class ContextHolder(val context: Context)
