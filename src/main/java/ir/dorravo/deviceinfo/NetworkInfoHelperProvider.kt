/*
 * Builds one NetworkInfoHelper on the first get, from the referrer component's context, and
 * returns that same instance on later calls.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.di.ComponentRegistry

internal object NetworkInfoHelperProvider : Provider<NetworkInfoHelper> {
    lateinit var instance: NetworkInfoHelper

    override fun get(): NetworkInfoHelper {
        if (!::instance.isInitialized) {
            val context = ComponentRegistry.referrerComponent.context()
            instance = NetworkInfoHelper(context)
        }
        return instance
    }
}
