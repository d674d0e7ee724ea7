package ir.dorravo.internal.holder

import android.content.Context

/**
 * Wraps the app's context so that [ContextProvider] can read it.
 * */
class ContextHolder(val context: Context)
