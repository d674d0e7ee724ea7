/*
 * Creates one SentryCourier on the first call, using MoshiProvider's Moshi, and returns that
 * instance on every later call.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MoshiProvider
import ir.dorravo.internal.utils.common.di.Provider

internal object SentryCourierProvider : Provider<SentryCourier> {
    private var instance: SentryCourier? = null
    override fun get(): SentryCourier {
        if (instance == null) {
            instance = SentryCourier(MoshiProvider.get())
        }
        return instance!!
    }
}
