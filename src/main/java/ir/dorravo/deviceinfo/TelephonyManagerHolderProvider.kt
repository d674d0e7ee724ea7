/*
 * Creates one TelephonyInfoSource on the first get, from the referrer component's context, and
 * returns that same instance on later calls.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.di.ComponentRegistry

internal object TelephonyManagerHolderProvider : Provider<TelephonyInfoSource> {
    lateinit var instance: TelephonyInfoSource

    override fun get(): TelephonyInfoSource {
        if (!::instance.isInitialized) {
            val context = ComponentRegistry.referrerComponent.context()
            instance = TelephonyInfoSource(context)
        }
        return instance
    }
}
