/*
 * The two steps are separate LifecycleState objects: complete marks one done and wait hands it a
 * block; nothing here orders one before the other.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.LifecycleState

/**
 * The SDK's start steps: pre-init is done once the initializer has built the components, and
 * the config is ready once the server config has been asked for.
 */
class MetrixGlobalLifecycle {
    private val preInit = LifecycleState()
    private val configUpdate = LifecycleState()

    fun preInitComplete() = preInit.complete()

    fun configUpdated() = configUpdate.complete()

    fun waitForPreInit(block: () -> Unit) = preInit.wait(block)

    fun waitForConfigUpdate(block: () -> Unit) = configUpdate.wait(block)
}
