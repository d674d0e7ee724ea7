/*
 * Builds one UserInfoHolder on the first get() call, wiring lifecycle state, session storage
 * components, app state and storage, and returns it afterwards.
 */
package ir.dorravo

import ir.dorravo.config.LifecycleStateHolderProvider
import ir.dorravo.config.SessionStorageComponentsProvider
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object UserIdManagerProvider : Provider<UserInfoHolder> {
    private var instance: UserInfoHolder? = null

    override fun get(): UserInfoHolder {
        // Dependencies are fetched only once; the cached holder is returned even if the providers
        // would now give other objects.
        if (instance == null) {
            val metrixLifecycle = LifecycleStateHolderProvider.get()
            val legacySupport = SessionStorageComponentsProvider.get()
            val appState = ComponentRegistry.lifecycleComponent.appState()
            val metrixStorage = ComponentRegistry.referrerComponent.metrixStorage()
            instance = UserInfoHolder(metrixLifecycle, legacySupport, appState, metrixStorage)
        }
        return instance!!
    }
}
