/*
 * Creates one SafeExecutor on the first get() call and returns that same instance afterwards.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object AppConfigProvider : Provider<SafeExecutor> {
    private var instance: SafeExecutor? = null

    override fun get(): SafeExecutor {
        if (instance == null) {
            instance = SafeExecutor()
        }
        return instance!!
    }
}
