/*
 * Lazily builds one AppState around the shared LifecycleRelays from AppLifecycleListenerProvider
 * and returns it on each later get().
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

/**
 * Provider for [AppState]
 */
internal object AppStateProvider : Provider<AppState> {
    private var instance: AppState? = null

    override fun get(): AppState {
        if (instance == null) instance = AppState(AppLifecycleListenerProvider.get())
        return instance!!
    }
}
