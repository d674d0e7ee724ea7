/*
 * Lazily creates one LifecycleNotifier bound to the shared LifecycleRelays, which is the same
 * instance that Lifecycle and AppState are given.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

/**
 * Provider for [LifecycleNotifier]
 */
object LifecycleNotifierProvider : Provider<LifecycleNotifier> {
    private var instance: LifecycleNotifier? = null

    override fun get(): LifecycleNotifier {
        if (instance == null) instance = LifecycleNotifier(AppLifecycleListenerProvider.get())
        return instance!!
    }
}
