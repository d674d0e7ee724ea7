/*
 * Lazily builds one Lifecycle on the shared LifecycleRelays and returns that instance on every
 * later get().
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

/**
 * Provider for [Lifecycle]
 */
internal object LifecycleProvider : Provider<Lifecycle> {
    private var instance: Lifecycle? = null

    override fun get(): Lifecycle {
        if (instance == null) instance = Lifecycle(AppLifecycleListenerProvider.get())
        return instance!!
    }
}
