/*
 * Exposes the SDK's shared internal objects as getters. MetrixInitializer builds one as
 * InternalComponentImpl, stores it in ComponentRegistry and reads globalLifecycle and serverConfig
 * from it at start-up.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.diagnostics.ReportBuilder
import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.internal.network.SentryCourier
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.ManifestReader

/**
 * The SDK's shared internal singletons.
 */
internal interface MetrixInternalComponent : MetrixModuleComponent {
    fun advertisingInfoProvider(): AdvertisingInfoProvider
    fun applicationInfoHelper(): ApplicationInfoHelper
    fun context(): Context
    fun crashReporter(): ReportBuilder
    fun deviceInfoHelper(): DeviceInfoHelper
    fun globalLifecycle(): MetrixGlobalLifecycle
    fun manifestReader(): ManifestReader
    fun metrixMoshi(): MetrixMoshi
    fun metrixStorage(): MetrixStorage
    /**
     * Returns the SentryCourier, the same type ServerConfig sends its config request through.
     */
    fun networkCourier(): SentryCourier
    /**
     * MetrixInitializer calls checkConfigStatus on this before waiting for the config.
     */
    fun serverConfig(): ServerConfig
}
