/*
 * Creates one MetrixGlobalLifecycle on the first get() call and returns that same instance on
 * later calls.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider

internal object GlobalLifecycleProvider : Provider<MetrixGlobalLifecycle> {
    private var lifecycle: MetrixGlobalLifecycle? = null

    override fun get(): MetrixGlobalLifecycle {
        if (lifecycle == null) {
            lifecycle = MetrixGlobalLifecycle()
        }
        return lifecycle!!
    }
}
