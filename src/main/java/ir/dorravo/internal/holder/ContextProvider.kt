package ir.dorravo.internal.holder

import android.content.Context

import ir.dorravo.internal.utils.common.di.Provider

/**
 * Provides the app's context, taking it from the stored [ContextHolder] on first use.
 * */
object ContextProvider : Provider<Context> {
    private var context: Context? = null

    override fun get(): Context {
        // The first context read is cached, so later changes to ComponentHolder are not seen.
        return context ?: ComponentHolder.component.context.also { context = it }
    }
}
