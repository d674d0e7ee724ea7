/*
 * Synchronized lazy holder. It creates one SessionState from the referrer component's storage and
 * the lifecycle component's app state. Afterwards it returns that cached instance, so all callers
 * share one session id and set of listeners.
 */
package ir.dorravo.session

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

object SessionStateProvider : Provider<SessionState> {
    private var cachedState: SessionState? = null

    @Synchronized
    override fun get(): SessionState {
        if (cachedState != null) return cachedState!!

        val referrerComponent = ComponentRegistry.referrerComponent
        val metrixStorage = referrerComponent.metrixStorage()
        val lifecycleComponent = ComponentRegistry.lifecycleComponent
        val appState = lifecycleComponent.appState()

        cachedState = SessionState(metrixStorage, appState)

        return cachedState!!
    }
}
