/*
 * Hands out the SDK's internal components. Each accessor calls the matching provider's get() on
 * every call, and this class holds no state of its own. Whether an accessor returns a shared
 * instance depends on its provider: ContextProvider keeps the first context it reads, and
 * SentryCourierProvider builds one SentryCourier and returns it afterwards. Providers are looked
 * up only when an accessor is called, so creating this class touches none of them.
 */
package ir.dorravo.internal.holder

import android.content.Context

import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.GlobalLifecycleProvider
import ir.dorravo.internal.MoshiProvider
import ir.dorravo.internal.StorageProvider
import ir.dorravo.internal.ServerConfigProvider
import ir.dorravo.internal.network.SentryCourier
import ir.dorravo.internal.network.SentryCourierProvider
import ir.dorravo.internal.diagnostics.ReportBuilder
import ir.dorravo.internal.diagnostics.ReportBuilderProvider
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.internal.utils.common.ManifestReader_Provider

/**
 * Hands out the SDK's internal singletons, each taken from its provider.
 * */
internal class InternalComponentImpl : MetrixInternalComponent {

    override fun advertisingInfoProvider(): AdvertisingInfoProvider = AdvertisingInfoProvider_Provider.get()

    override fun applicationInfoHelper(): ApplicationInfoHelper = ApplicationInfoHelper_Provider.get()

    /**
     * ContextProvider reads ComponentHolder.component only on its first call, so that component
     * must already hold a context by then.
     */
    override fun context(): Context = ContextProvider.get()

    override fun crashReporter(): ReportBuilder = ReportBuilderProvider.get()

    override fun deviceInfoHelper(): DeviceInfoHelper = DeviceInfoHelper_Provider.get()

    override fun globalLifecycle(): MetrixGlobalLifecycle = GlobalLifecycleProvider.get()

    override fun manifestReader(): ManifestReader = ManifestReader_Provider.get()

    override fun metrixMoshi(): MetrixMoshi = MoshiProvider.get()

    override fun metrixStorage(): MetrixStorage = StorageProvider.get()

    /**
     * Returns the same courier on every call; it is built on the first call with the Moshi from
     * MoshiProvider.
     */
    override fun networkCourier(): SentryCourier = SentryCourierProvider.get()

    override fun serverConfig(): ServerConfig = ServerConfigProvider.get()

    companion object
}
