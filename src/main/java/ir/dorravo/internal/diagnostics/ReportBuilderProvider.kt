/*
 * Builds one ReportBuilder on the first get(), taking each dependency from its own provider, and
 * caches it. Its DeviceStateProvider comes from DeviceStateProviderSingleton, so both share one
 * instance, and the dependencies stay fixed at whatever they were on that first call.
 */
package ir.dorravo.internal.diagnostics

import ir.dorravo.internal.ServerConfigProvider
import ir.dorravo.internal.holder.ContextProvider
import ir.dorravo.internal.network.SentryCourierProvider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object ReportBuilderProvider : Provider<ReportBuilder> {
    private var instance: ReportBuilder? = null

    override fun get(): ReportBuilder {
        return instance ?: ReportBuilder(
            ContextProvider.get(),
            SentryCourierProvider.get(),
            ApplicationInfoHelper_Provider.get(),
            DeviceInfoHelper_Provider.get(),
            AdvertisingInfoProvider_Provider.get(),
            DeviceStateProviderSingleton.get(),
            ServerConfigProvider.get()
        ).also { instance = it }
    }
}
