/*
 * Implements MetrixComponent as a pure pass-through that holds no state of its own. Most getters
 * return a provider object's get(). The rest read a sub-component held in ComponentRegistry: the
 * internal component, the lifecycle component or the referrer component. The two inject methods
 * return nothing; they assign dependencies into fields of task objects.
 */
package ir.dorravo.di

import ir.dorravo.AppConfigProvider
import ir.dorravo.AttributionManager
import ir.dorravo.AttributionManagerProvider
import ir.dorravo.Authentication
import ir.dorravo.AuthenticationHolder
import ir.dorravo.DeeplinkHandler
import ir.dorravo.DeeplinkHandlerProvider
import ir.dorravo.ManifestConfigLoader
import ir.dorravo.ManifestConfigProvider
import ir.dorravo.SafeExecutor
import ir.dorravo.UserIdManagerProvider
import ir.dorravo.UserInfoHolder
import ir.dorravo.config.SessionStorageComponents
import ir.dorravo.config.SessionStorageComponentsProvider
import ir.dorravo.deviceinfo.DeviceIdentifiers
import ir.dorravo.deviceinfo.DeviceIdentifiersProvider
import ir.dorravo.deviceinfo.DeviceNetworkInfo
import ir.dorravo.deviceinfo.DeviceNetworkInfoProvider
import ir.dorravo.deviceinfo.LocationProvider
import ir.dorravo.deviceinfo.LocationProviderProvider
import ir.dorravo.deviceinfo.NetworkInfoHelper
import ir.dorravo.deviceinfo.NetworkInfoHelperProvider
import ir.dorravo.deviceinfo.TelephonyInfoSource
import ir.dorravo.deviceinfo.TelephonyManagerHolderProvider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.parcel.EventTracker
import ir.dorravo.parcel.EventTrackerProvider
import ir.dorravo.parcel.ParcelProvider
import ir.dorravo.referrer.Referrer
import ir.dorravo.session.SessionEndDetectorTask
import ir.dorravo.session.SessionFlow
import ir.dorravo.session.SessionFlowProvider
import ir.dorravo.session.SessionState
import ir.dorravo.session.SessionStateProvider

/**
 * The SDK's parts, each taken from its provider, which makes it on first use and shares it.
 * ComponentRegistry must be filled before any getter runs.
 */
internal class DefaultComponentProvider : MetrixComponent {

    /**
     * A computed property, not a stored one, so ComponentRegistry is read on every access and each
     * getter using it sees whatever the registry holds at that moment.
     */
    private val metrixInternalComponent: MetrixInternalComponent
        get() = ComponentRegistry.metrixInternalComponent

    /**
     * Most getters only return their provider's get(); the declared return type, not the method
     * name, tells what each one hands back.
     */
    override fun getJsonParser(): DeviceIdentifiers = DeviceIdentifiersProvider.get()

    override fun getBatteryInfo(): EventTracker = EventTrackerProvider.get()

    override fun getSettings(): SafeExecutor = AppConfigProvider.get()

    /**
     * Field injection: the task has no parcelSender from here until this method has run, so it has
     * to be called before the task sends anything.
     */
    override fun injectEventsPoster(eventsPosterTask: EventsPosterTask) {
        eventsPosterTask.parcelSender = ParcelProvider.get()
    }

    /**
     * Fills two fields from different sources. sessionFlow comes from the same provider that
     * getEventStorage reads, so the task and getEventStorage callers share one SessionFlow
     * whenever that provider returns a shared instance. appState comes from the registry's
     * lifecycle component.
     */
    override fun injectSessionEndDetector(sessionEndDetectorTask: SessionEndDetectorTask) {
        sessionEndDetectorTask.sessionFlow = SessionFlowProvider.get()
        sessionEndDetectorTask.appState = ComponentRegistry.lifecycleComponent.appState()
    }

    /**
     * This getter and three others (device info, advertising info, Moshi) go through
     * metrixInternalComponent rather than a provider object.
     */
    override fun getApplicationInfoHelper(): ApplicationInfoHelper = metrixInternalComponent.applicationInfoHelper()

    override fun getSystemInfo(): AttributionManager = AttributionManagerProvider.get()

    override fun getEventStorage(): SessionFlow = SessionFlowProvider.get()

    override fun getSessionManager(): SessionState = SessionStateProvider.get()

    override fun getDeviceInfoHelper(): DeviceInfoHelper = metrixInternalComponent.deviceInfoHelper()

    override fun getNetworkProvider(): NetworkInfoHelper = NetworkInfoHelperProvider.get()

    /**
     * Like appState above, this comes from a registry-held component, so it needs
     * ComponentRegistry's referrerComponent set before the first call.
     */
    override fun getReferrer(): Referrer = ComponentRegistry.referrerComponent.referrer()

    override fun getTimeProvider(): Authentication = AuthenticationHolder.get()

    override fun getSdkInfo(): DeviceNetworkInfo = DeviceNetworkInfoProvider.get()

    override fun getAdvertisingInfoProvider(): AdvertisingInfoProvider = metrixInternalComponent.advertisingInfoProvider()

    override fun getDispatcher(): LocationProvider = LocationProviderProvider.get()

    override fun getPlatformInfo(): UserInfoHolder = UserIdManagerProvider.get()

    override fun getPreferences(): DeeplinkHandler = DeeplinkHandlerProvider.get()

    override fun getEventQueue(): TelephonyInfoSource = TelephonyManagerHolderProvider.get()

    override fun getSessionCoordinator(): ManifestConfigLoader = ManifestConfigProvider.get()

    override fun getStorageManager(): SessionStorageComponents = SessionStorageComponentsProvider.get()

    override fun getMoshi(): MetrixMoshi = metrixInternalComponent.metrixMoshi()
}
