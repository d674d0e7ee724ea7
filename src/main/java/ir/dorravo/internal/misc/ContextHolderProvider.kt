/*
 * Lazily builds one ContextHolder from ContextProvider on the first get(), then returns that same
 * cached instance on later calls.
 */
package ir.dorravo.internal.misc

import ir.dorravo.internal.holder.ContextProvider
import ir.dorravo.internal.utils.common.di.Provider

/**
 * Singleton component container.
 *
 * Call [ContextHolderProvider.get] whenever [ContextHolder] instance is needed.
 */
internal object ContextHolderProvider : Provider<ContextHolder> {
    /**
     * Stays null until the first get() call; once set, it is never cleared.
     */
    private var holder: ContextHolder? = null

    override fun get(): ContextHolder = getHolder()

    private fun getHolder(): ContextHolder =
        holder ?: run {
            ContextHolder(ContextProvider.get()).also {
                holder = it
            }
        }
}
