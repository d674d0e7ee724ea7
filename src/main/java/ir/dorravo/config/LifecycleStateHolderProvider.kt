/*
 * Creates one LifecycleStateHolder on the first get call, using the registry's referrer component
 * context, and returns that same holder on every later call.
 */
package ir.dorravo.config

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object LifecycleStateHolderProvider : Provider<LifecycleStateHolder> {
    private lateinit var instance: LifecycleStateHolder
    override fun get(): LifecycleStateHolder {
        if (!::instance.isInitialized) {
            instance = LifecycleStateHolder(
                ComponentRegistry.referrerComponent.context()
            )
        }
        return instance
    }
}
