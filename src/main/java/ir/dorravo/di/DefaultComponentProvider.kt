package ir.dorravo.di

import ir.dorravo.Authentication
import ir.dorravo.AuthenticationHolder
import ir.dorravo.SafeExecutor
import ir.dorravo.UserInfoHolder
import ir.dorravo.identifier.aidl.AidlIdentifierProvider
import ir.dorravo.identifier.aidl.AidlIdentifierProviderHolder
import ir.dorravo.identifier.aidl.AidlServiceConnector
import ir.dorravo.identifier.aidl.AidlServiceConnectorHolder
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.UserInfoHolderProvider
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.ReferrerStore
import ir.dorravo.ReferrerStoreProvider
import ir.dorravo.events.EventsBuffer
import ir.dorravo.events.EventsBufferProvider
import ir.dorravo.events.EventsStore
import ir.dorravo.events.EventsStoreProvider
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.di.ReferrerComponent
import ir.dorravo.identifier.DeviceIdentifier
import ir.dorravo.identifier.DeviceIdentifierHolder
import ir.dorravo.identifier.DeviceStore
import ir.dorravo.identifier.DeviceStoreHolder
import ir.dorravo.identifier.KeyValueStore
import ir.dorravo.identifier.KeyValueStoreHolder
import ir.dorravo.identifier.NetworkInfoProvider
import ir.dorravo.identifier.NetworkInfoProviderHolder
import ir.dorravo.identifier.SessionStorage
import ir.dorravo.identifier.SessionStorageHolder
import ir.dorravo.identifier.TelephonyInfoSource
import ir.dorravo.identifier.TelephonyInfoSourceHolder
import ir.dorravo.session.SessionEndDetectorTask
import ir.dorravo.SpecialEventsProvider
import ir.dorravo.SpecialEventsProviderHolder
import ir.dorravo.session.SessionFlow
import ir.dorravo.sessiondata.SessionFlowProvider
import ir.dorravo.session.SessionState
import ir.dorravo.session.SessionStateProvider
import ir.dorravo.tracking.SessionTracker
import ir.dorravo.tracking.SessionTrackerHolder
import ir.dorravo.MetrixConfig
import ir.dorravo.MetrixConfigHolder
import ir.dorravo.SafeExecutorHolder

// Supplies the SDK's dependencies, creating shared instances on first use.
internal class DefaultComponentProvider : MetrixComponent {
    /**
     * Shares SafeExecutorHolder with toolSafeExecutor in the companion, so both getters hand out
     * one executor, whichever runs first.
     */
    override val timeProvider: SafeExecutor
        get() {
            if (SafeExecutorHolder.instance == null) {
                SafeExecutorHolder.instance = SafeExecutor()
            }
            return SafeExecutorHolder.instance!!
        }

    /**
     * Shares AuthenticationHolder with authenticator below; MetrixConfig and outside callers
     * therefore see the same Authentication.
     */
    override val authentication: Authentication
        get() {
            if (AuthenticationHolder.instance == null) {
                AuthenticationHolder.instance = Authentication()
            }
            return AuthenticationHolder.instance!!
        }

    override val keyValueStore: KeyValueStore
        get() {
            if (KeyValueStoreHolder.instance == null) {
                KeyValueStoreHolder.instance = KeyValueStore(referrerComponent.context())
            }
            return KeyValueStoreHolder.instance!!
        }

    override val networkInfoProvider: NetworkInfoProvider
        get() {
            if (NetworkInfoProviderHolder.instance == null) {
                // Building this provider first creates the AIDL identifier provider, which in turn
                // creates the service connector, so all three share one context.
                NetworkInfoProviderHolder.instance = NetworkInfoProvider(
                    referrerComponent.context(),
                    getAidlIdentifierProvider(),
                    metrixInternalComponent.advertisingInfoProvider()
                )
            }
            return NetworkInfoProviderHolder.instance!!
        }

    override val deviceStore: DeviceStore
        get() {
            if (DeviceStoreHolder.instance == null) {
                DeviceStoreHolder.instance = DeviceStore(referrerComponent.context())
            }
            return DeviceStoreHolder.instance!!
        }

    /**
     * Not cached here; each read asks the referrer component again.
     */
    override val referrer: Referrer
        get() = referrerComponent.referrer()

    override val metrixMoshi: MetrixMoshi
        get() = metrixInternalComponent.metrixMoshi()

    override val metrixConfig: MetrixConfig
        get() {
            if (MetrixConfigHolder.instance == null) {
                // Config creation also fills the shared executor and authentication holders when
                // they are empty, so later reads of timeProvider and authentication return these
                // same objects.
                MetrixConfigHolder.instance = MetrixConfig(metrixInternalComponent.manifestReader(), toolSafeExecutor, authenticator)
            }
            return MetrixConfigHolder.instance!!
        }

    override val appStateStorage: SessionState
        get() {
            if (SessionStateProvider.cachedState == null) {
                // The cached state holds the lifecycle app state from first use; a later change to
                // the lifecycle component is not picked up here.
                SessionStateProvider.cachedState = SessionState(referrerComponent.metrixStorage(), lifecycleComponent.appState())
            }
            return SessionStateProvider.cachedState!!
        }

    override val sessionTracker: SessionTracker
        get() {
            if (SessionTrackerHolder.instance == null) {
                // Both arguments are resolved first and may themselves be created here; the
                // tracker keeps whatever session storage and state exist at first call.
                SessionTrackerHolder.instance = SessionTracker(sessionStorage, appStateStorage)
            }
            return SessionTrackerHolder.instance!!
        }

    /**
     * Read from the holder on every access rather than cached in a field.
     */
    override val specialEventsProvider: SpecialEventsProvider
        get() = SpecialEventsProviderHolder.specialEventsProvider.get()

    override val deviceIdentifier: DeviceIdentifier
        get() {
            if (DeviceIdentifierHolder.instance == null) {
                DeviceIdentifierHolder.instance = DeviceIdentifier(referrerComponent.context(), deviceInfoHelper)
            }
            return DeviceIdentifierHolder.instance!!
        }

    override val telephonyInfoSource: TelephonyInfoSource
        get() {
            if (TelephonyInfoSourceHolder.instance == null) {
                TelephonyInfoSourceHolder.instance = TelephonyInfoSource(referrerComponent.context())
            }
            return TelephonyInfoSourceHolder.instance!!
        }

    override val logger: UserInfoHolder
        get() = UserInfoHolderProvider.userInfoHolder.get()

    override val deviceInfoHelper: DeviceInfoHelper
        get() = metrixInternalComponent.deviceInfoHelper()

    override val applicationInfoHelper: ApplicationInfoHelper
        get() = metrixInternalComponent.applicationInfoHelper()

    override val advertisingInfoProvider: AdvertisingInfoProvider
        get() = metrixInternalComponent.advertisingInfoProvider()

    override val eventsBuffer: EventsBuffer
        get() = EventsBufferProvider.eventsBufferHolder.get()

    override val referrerStore: ReferrerStore
        get() = ReferrerStoreProvider.referrerStoreHolder.get()

    override val sessionEndDetector: SessionFlow
        get() = SessionFlowProvider.sessionFlowHolder.get()

    override fun injectSessionEndDetectorTask(sessionEndDetectorTask: SessionEndDetectorTask) {
        // Fields are set in place on the task instead of through a constructor, so the task must
        // be injected before it reads them.
        sessionEndDetectorTask.sessionFlow = sessionEndDetector
        sessionEndDetectorTask.appState = lifecycleComponent.appState()
    }

    override fun injectEventsPosterTask(eventsPosterTask: EventsPosterTask) {
        // The store comes from its holder on each call, so each injected task receives the
        // holder's current value.
        eventsPosterTask.eventsStore = eventsStore
    }

    /**
     * Companion members let the static builders reach the registry and shared holders without a
     * provider instance.
     */
    companion object {

        /**
         * Resolved from ComponentRegistry on each access, so that component must be registered
         * before any getter that uses it runs.
         */
        private val metrixInternalComponent: MetrixInternalComponent
            get() = ComponentRegistry.metrixInternalComponent

        /**
         * Kept private; only the session tracker consumes it.
         */
        private val sessionStorage: SessionStorage
            get() {
                if (SessionStorageHolder.instance == null) {
                    SessionStorageHolder.instance = SessionStorage(referrerComponent.context())
                }
                return SessionStorageHolder.instance!!
            }

        /**
         * Same holder as the authentication property, kept here so companion-level builders can
         * reach it without a provider instance.
         */
        private val authenticator: Authentication
            get() {
                if (AuthenticationHolder.instance == null) {
                    AuthenticationHolder.instance = Authentication()
                }
                return AuthenticationHolder.instance!!
            }

        private val toolSafeExecutor: SafeExecutor
            get() {
                if (SafeExecutorHolder.instance == null) {
                    SafeExecutorHolder.instance = SafeExecutor()
                }
                return SafeExecutorHolder.instance!!
            }

        private val eventsStore: EventsStore
            get() = EventsStoreProvider.eventsStoreHolder.get()

        private val lifecycleComponent: LifecycleComponent
            get() = ComponentRegistry.lifecycleComponent

        /**
         * Nearly every cached object takes this component's context, so it must be registered
         * before first use of those getters.
         */
        private val referrerComponent: ReferrerComponent
            get() = ComponentRegistry.referrerComponent

        /**
         * The connector is resolved before the provider is built, so a fresh provider always wraps
         * the cached connector.
         */
        private fun getAidlIdentifierProvider(): AidlIdentifierProvider {
            if (AidlIdentifierProviderHolder.instance == null) {
                AidlIdentifierProviderHolder.instance = AidlIdentifierProvider(getAidlServiceConnector(), referrerComponent.context())
            }

            return AidlIdentifierProviderHolder.instance!!
        }

        private fun getAidlServiceConnector(): AidlServiceConnector {
            if (AidlServiceConnectorHolder.instance == null) {
                AidlServiceConnectorHolder.instance = AidlServiceConnector(referrerComponent.context())
            }
            return AidlServiceConnectorHolder.instance!!
        }
    }
}
