/*
 * Dependency-graph interface that returns the SDK's shared parts through getters and fills two
 * task types through inject methods. The default methods at the end give second names to some
 * parts by delegating to the abstract getters. An implementation therefore only has to supply the
 * abstract getters. Many getter names do not describe what they return, so the return type is the
 * reliable guide to each part.
 */
package ir.dorravo.di;

import ir.dorravo.AttributionManager;
import ir.dorravo.DeeplinkHandler;
import ir.dorravo.Authentication;
import ir.dorravo.ManifestConfigLoader;
import ir.dorravo.SafeExecutor;
import ir.dorravo.UserInfoHolder;
import ir.dorravo.deviceinfo.DeviceIdentifiers;
import ir.dorravo.deviceinfo.DeviceNetworkInfo;
import ir.dorravo.deviceinfo.LocationProvider;
import ir.dorravo.deviceinfo.NetworkInfoHelper;
import ir.dorravo.deviceinfo.TelephonyInfoSource;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.init.MetrixModuleComponent;
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider;
import ir.dorravo.internal.utils.common.ApplicationInfoHelper;
import ir.dorravo.internal.utils.common.DeviceInfoHelper;
import ir.dorravo.messaging.EventsPosterTask;
import ir.dorravo.parcel.EventTracker;
import ir.dorravo.referrer.Referrer;
import ir.dorravo.session.SessionEndDetectorTask;
import ir.dorravo.session.SessionFlow;
import ir.dorravo.session.SessionState;
import ir.dorravo.config.SessionStorageComponents;

import org.jetbrains.annotations.NotNull;

/**
 * MetrixComponentProvider fetches instances by this class through MetrixInternals.getComponent.
 */
public interface MetrixComponent extends MetrixModuleComponent {
    /**
     * These three return DeviceIdentifiers, EventTracker and SafeExecutor, whatever their names
     * say.
     */
    @NotNull DeviceIdentifiers getJsonParser();
    @NotNull EventTracker getBatteryInfo();
    @NotNull SafeExecutor getSettings();

    /**
     * Member-injection style: the task is created elsewhere and passed in, and nothing is
     * returned.
     */
    void injectEventsPoster(@NotNull EventsPosterTask eventsPosterTask);

    void injectSessionEndDetector(@NotNull SessionEndDetectorTask sessionEndDetectorTask);

    @NotNull
    ApplicationInfoHelper getApplicationInfoHelper();

    @NotNull
    AttributionManager getSystemInfo();

    @NotNull
    SessionFlow getEventStorage();

    @NotNull
    SessionState getSessionManager();

    @NotNull
    DeviceInfoHelper getDeviceInfoHelper();

    @NotNull
    NetworkInfoHelper getNetworkProvider();

    @NotNull
    Referrer getReferrer();

    @NotNull
    Authentication getTimeProvider();

    @NotNull
    DeviceNetworkInfo getSdkInfo();

    @NotNull
    AdvertisingInfoProvider getAdvertisingInfoProvider();

    @NotNull
    LocationProvider getDispatcher();

    @NotNull
    UserInfoHolder getPlatformInfo();

    @NotNull
    DeeplinkHandler getPreferences();

    @NotNull
    TelephonyInfoSource getEventQueue();

    @NotNull
    ManifestConfigLoader getSessionCoordinator();

    @NotNull
    SessionStorageComponents getStorageManager();

    @NotNull
    MetrixMoshi getMoshi();

    // The same parts under the names the stamps use.

    default AttributionManager attributionManager() {
        // Same result as getSystemInfo.
        return getSystemInfo();
    }

    default NetworkInfoHelper networkInfoHelper() {
        // Same result as getNetworkProvider.
        return getNetworkProvider();
    }

    default LocationProvider locationProvider() {
        // The LocationProvider comes from getDispatcher.
        return getDispatcher();
    }

    default Referrer referrer() {
        // referrer and referrerManager both call getReferrer, so they differ only in name.
        return getReferrer();
    }

    default Referrer referrerManager() {
        return getReferrer();
    }

    default SafeExecutor safeExecutor() {
        // The SafeExecutor comes from getSettings.
        return getSettings();
    }

    default TelephonyInfoSource telephonyInfoSource() {
        // The TelephonyInfoSource comes from getEventQueue.
        return getEventQueue();
    }

    default UserInfoHolder userIdProvider() {
        // The UserInfoHolder comes from getPlatformInfo.
        return getPlatformInfo();
    }

    default DeviceIdentifiers getAdvertisingIdProvider() {
        // The DeviceIdentifiers come from getJsonParser.
        return getJsonParser();
    }
}
