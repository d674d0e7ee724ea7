/*
 * Lazily creates a single LifecycleRelays on the first get() and hands that same instance to every
 * later caller, including the other lifecycle providers.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

/**
 * Provider for [LifecycleRelays]
 */
object AppLifecycleListenerProvider : Provider<LifecycleRelays> {
    private var instance: LifecycleRelays? = null
    override fun get(): LifecycleRelays {
        if (AppLifecycleListenerProvider.instance == null) AppLifecycleListenerProvider.instance =
            LifecycleRelays()
        return AppLifecycleListenerProvider.instance!!
    }
}
